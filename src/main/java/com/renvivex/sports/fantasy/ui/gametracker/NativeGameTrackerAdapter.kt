/*
 * Shows game tracker rows in a RecyclerView under sticky starters/bench headers. setData picks
 * either category rows or matchup rows from a result and flattens them into one list. In that
 * list, Int entries are header string resource ids and the rest are NativeGameTrackerRow objects,
 * and getItemViewType and isItemSticky tell them apart by that type. Every row holder implements
 * MatchupViewHolder, so onBindViewHolder binds all of them the same way. The player holders post a
 * profile request on the default EventBus when a player with a non-empty id is tapped. Nothing
 * shows until setData is called, because the list starts empty.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerResult
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerRow
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.widget.gametracker.HeadToHeadCell
import com.renvivex.sports.fantasy.widget.gametracker.RankRotoPlayerView

import org.greenrobot.eventbus.EventBus

/**
 * The constructor viewType decides which rows setData reads and the one layout used for every
 * non-header position. It must be ONE_PLAYER, TWO_PLAYERS or CATEGORY, or setData throws.
 */
class NativeGameTrackerAdapter(
    myTeam: MyFantasyTeam,
    leagueScoringType: String,
    isPeriod: Boolean,
    viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {
    /**
     * Display order is list order; an Int here is a header string resource id, anything else is a
     * row.
     */
    private val data: MutableList<Any> = ArrayList()
    private val myTeam: MyFantasyTeam = myTeam
    private val usePeriod: Boolean = isPeriod
    private val leagueScoringType: String = leagueScoringType
    private val viewType: Int = viewType

    /**
     * A null result or an empty row list leaves the adapter empty but still notifies the view, so
     * old rows are cleared.
     */
    fun setData(data: NativeGameTrackerResult?) {
        val list: List<NativeGameTrackerRow>?

        when (viewType) {
            VIEW_TYPE_CATEGORY -> {
                list = data?.categoryRows
            }
            VIEW_TYPE_TWO_PLAYERS, VIEW_TYPE_ONE_PLAYER -> {
                list = data?.matchupRows
            }
            else -> {
                throw IllegalArgumentException("Unkonwn viewType: $viewType")
            }
        }
        this.data.clear()
        if (list != null && list.isNotEmpty()) {
            var status: String? = null
            for (row in list) {
                // A header row is inserted whenever the first player's status changes
                if (row.player1?.status != status) {
                    // Headers follow status changes, not groups: statuses Active, Active, Bench,
                    // Active give header, row, row, header, row, header, row. A first row whose
                    // player1 or status is null matches the initial null and gets no header.
                    status = row.player1?.status
                    // Any other status, including null after a change, gets the bench header.
                    if (status == "Active") {
                        this.data.add(R.string.gametracker_starters_header)
                    } else {
                        this.data.add(R.string.gametracker_bench_header)
                    }
                }
                this.data.add(row)
            }
            // A full refresh is used because the header positions can move anywhere.
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
            VIEW_TYPE_TWO_PLAYERS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_gametracker_head_to_head, parent, false)
                TwoPlayerViewHolder(view, myTeam, usePeriod)
            }
            VIEW_TYPE_ONE_PLAYER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_gametracker_player_view, parent, false)
                OnePlayerViewHolder(view, myTeam, usePeriod)
            }
            VIEW_TYPE_CATEGORY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_gametracker_cats, parent, false)
                CatsViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from the list entry, so header and row positions are routed without a
        // separate index.
        val type = getItemViewType(position)
        if (type == VIEW_TYPE_STICKY_HEADER) {
            onBindStickyViewHolder(holder, position)
        } else {
            // This cast holds because every non-header type built in onCreateViewHolder implements
            // MatchupViewHolder.
            val matchup = holder as MatchupViewHolder
            matchup.bind(position, data[position] as NativeGameTrackerRow)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Non-header positions all share the single constructor viewType.
        return if (data[position] is Int) {
            VIEW_TYPE_STICKY_HEADER
        } else viewType
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun isItemSticky(position: Int): Boolean {
        return data[position] is Int
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stickyHeaderViewHolder = holder as StickyHeaderViewHolder
        // setText with an Int treats it as a string resource id, which is what setData stored.
        stickyHeaderViewHolder.textView.setText(data[position] as Int)
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_gametracker_header, parent, false)
        return StickyHeaderViewHolder(view)
    }

    /**
     * All headers share one layout, so the position is not needed.
     */
    override fun getStickyViewType(position: Int): Int {
        return VIEW_TYPE_STICKY_HEADER
    }


    class StickyHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textView: TextView = view.findViewById(R.id.gametracker_roster_header)
    }

    interface MatchupViewHolder {
        fun bind(position: Int, row: NativeGameTrackerRow)
    }

    class TwoPlayerViewHolder(itemView: View, var mMyTeam: MyFantasyTeam, var mUsePeriod: Boolean) : RecyclerView.ViewHolder(itemView), MatchupViewHolder, View.OnClickListener {
        var mPlayer1: HeadToHeadCell? = itemView.findViewById(R.id.gametracker_player_1)
        var mPlayer2: HeadToHeadCell? = itemView.findViewById(R.id.gametracker_player_2)
        var player1Id: String? = null
        var player2Id: String? = null

        init {
            // Listeners are attached once. bind caches the ids, so a click acts on whichever row
            // the recycled holder currently shows.
            mPlayer1!!.setOnClickListener(this)
            mPlayer2!!.setOnClickListener(this)
        }

        override fun bind(position: Int, row: NativeGameTrackerRow) {
            // Positions count headers too, so the striping shifts after each header; even
            // positions get the overlay colour.
            itemView.setBackgroundResource(if (position % 2 == 0) R.color.semi_transparent_overlay else R.drawable.draft_room_team_logo_selectable_background)
            mPlayer1!!.setPlayer(row.player1, mMyTeam.sport, mUsePeriod)
            mPlayer2!!.setPlayer(row.player2, mMyTeam.sport, mUsePeriod)
            // An empty id is stored as null, so onClick ignores that cell.
            player1Id = if (row.player1 != null && !TextUtils.isEmpty(row.player1!!.id)) row.player1!!.id else null
            player2Id = if (row.player2 != null && !TextUtils.isEmpty(row.player2!!.id)) row.player2!!.id else null
        }

        override fun onClick(v: View) {
            // A click from any other view id returns without posting.
            val playerId: String? = when (v.id) {
                R.id.gametracker_player_1 -> player1Id
                R.id.gametracker_player_2 -> player2Id
                else -> return
            }
            if (playerId.isNullOrEmpty()) {
                return
            }
            EventBus.getDefault().post(Events.PlayerProfileRequest(playerId))
        }
    }

    class OnePlayerViewHolder(itemView: View, var mMyTeam: MyFantasyTeam, var mUsePeriod: Boolean) : RecyclerView.ViewHolder(itemView), MatchupViewHolder, View.OnClickListener {
        var mPlayer: RankRotoPlayerView? = itemView.findViewById(R.id.gametracker_player)
        /**
         * This is computed once per holder from the team, not from the adapter's
         * leagueScoringType.
         */
        var mIsRanked: Boolean =  "ranked" == mMyTeam.leagueScoringType
        var mPlayerId: String? = null
        init {
            mPlayer!!.setOnClickListener(this)
        }

        override fun bind(position: Int, row: NativeGameTrackerRow) {
            itemView.setBackgroundResource(if (position % 2 == 0) R.color.semi_transparent_overlay else R.drawable.draft_room_team_logo_selectable_background)
            mPlayer!!.setPlayer(row.player1, mMyTeam.sport, mUsePeriod, mIsRanked)

            // takeIf gives null when player1 is missing or its id is empty, so a click does
            // nothing.
            mPlayerId = row.player1.takeIf { !it?.id.isNullOrEmpty() }?.id
        }

        override fun onClick(v: View) {
            if (mPlayerId.isNullOrEmpty()) {
                return
            }
            // The !! cannot fail here, because the empty check above already returned on null.
            EventBus.getDefault().post(Events.PlayerProfileRequest(mPlayerId!!))
        }
    }

    class CatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), MatchupViewHolder {
        var mCategoryName: TextView? = itemView.findViewById(R.id.gametracker_category_name)
        var mPlayer1: TextView? = itemView.findViewById(R.id.gametracker_category_player_1_value)
        var mPlayer2: TextView? = itemView.findViewById(R.id.gametracker_category_player_2_value)
        /**
         * Colours are resolved once per holder instead of on every bind.
         */
        private val mBackgroundColorEven: Int = ContextCompat.getColor(itemView.context, R.color.background_color)
        private val mBackgroundColorOdd: Int = ContextCompat.getColor(itemView.context, R.color.semi_transparent_overlay)
        private val mBackgroundColorTransparent: Int = ContextCompat.getColor(itemView.context, R.color.fantasy_app_transparent)
        private val mWinColorBackground: Int = ContextCompat.getColor(itemView.context, R.color.blue1)
        private val mWinTextColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color_white)
        private val mTextColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color_default)

        override fun bind(position: Int, row: NativeGameTrackerRow) {
            val backgroundColor = if (position % 2 == 0) mBackgroundColorEven else mBackgroundColorOdd
            itemView.setBackgroundColor(backgroundColor)
            // category1 and category2 must be non-null; the !! calls throw on any row lacking
            // them.
            mCategoryName!!.text = row.category1!!.name

            mPlayer1!!.text = row.category1!!.value
            mPlayer2!!.text = row.category2!!.value


            // Values that cannot be parsed count as 0
            var player1Value: Double
            var player2Value: Double
            // Parsing: "12.5" gives 12.5, while a null value or text like "-"
            // (NumberFormatException) gives 0.0 and can still win or lose the comparison.
            player1Value = try {
                row.category1!!.value?.toDouble() ?: 0.0
            } catch (numberFormatException: NumberFormatException) {
                0.0
            }
            player2Value = try {
                row.category2!!.value?.toDouble() ?: 0.0
            } catch (numberFormatException: NumberFormatException) {
                0.0
            }

            // Both cells are reset first because a recycled holder would otherwise keep the
            // previous row's highlight.
            mPlayer1!!.setBackgroundColor(mBackgroundColorTransparent)
            mPlayer1!!.setTextColor(mTextColor)
            mPlayer2!!.setBackgroundColor(mBackgroundColorTransparent)
            mPlayer2!!.setTextColor(mTextColor)
            // When is_bad is set, the lower value wins: 3.0 against 5.0 highlights player 1. Equal
            // values highlight neither.
            if (row.category1!!.is_bad) {
                if (player1Value < player2Value) {
                    mPlayer1!!.setBackgroundColor(mWinColorBackground)
                    mPlayer1!!.setTextColor(mWinTextColor)
                } else if (player2Value < player1Value) {
                    mPlayer2!!.setBackgroundColor(mWinColorBackground)
                    mPlayer2!!.setTextColor(mWinTextColor)
                }
            } else {
                // Otherwise the higher value wins: 7.0 against 4.0 highlights player 1, and a tie
                // highlights neither.
                if (player1Value > player2Value) {
                    mPlayer1!!.setBackgroundColor(mWinColorBackground)
                    mPlayer1!!.setTextColor(mWinTextColor)
                } else if (player2Value > player1Value) {
                    mPlayer2!!.setBackgroundColor(mWinColorBackground)
                    mPlayer2!!.setTextColor(mWinTextColor)
                }
            }

        }
    }

    companion object {
        /**
         * 0 is reserved for headers. The other three are the values accepted as the constructor
         * viewType.
         */
        const val VIEW_TYPE_STICKY_HEADER = 0
        const val VIEW_TYPE_ONE_PLAYER = 1
        const val VIEW_TYPE_TWO_PLAYERS = 2
        const val VIEW_TYPE_CATEGORY = 3
    }
}
