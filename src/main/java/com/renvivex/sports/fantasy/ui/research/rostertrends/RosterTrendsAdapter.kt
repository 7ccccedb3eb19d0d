/*
 * Renders a RecyclerView list of fantasy players ranked by one roster trend, with row 0 kept as a
 * header that also pins as a sticky header. The adapter's players list always starts with a blank
 * Player placeholder, and setData and clearData rebuild it that way, so a list index equals the
 * adapter position and player rows start at 1. onBindViewHolder picks each row's stat text and
 * colour from the trend type saved by setData, while the header text comes from valueHeader, set
 * through setValueHeader. Tapping a player row posts an EventBus event carrying an intent for the
 * player profile screen rather than starting it here.
 */
package com.renvivex.sports.fantasy.ui.research.rostertrends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.rostertrends.RosterTrendsBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.research.Events
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.PlayerCell

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus

class RosterTrendsAdapter(private val mMyFantasyTeam: MyFantasyTeam) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    val VIEW_TYPE_PLAYER = 1
    /**
     * Header rows use 0, which getItemViewType returns only for position 0; nothing in this class
     * reassigns it.
     */
    var VIEW_TYPE_STICKY_HEADER = 0
        private set
    /**
     * Set by setData and compared in onBindViewHolder against the RosterTrendsBody trend
     * constants; it holds 0 until setData runs.
     */
    private var trendDataType = 0
    private val players: MutableList<Player>

    init {
        players = ArrayList()
        players.add(Player()) // Placeholder for the sticky header row
    }

    fun setValueHeader(header: String) {
        valueHeader = header
        // Only position 0 shows the header inline, so only it is rebound; the pinned copy is
        // refreshed through onBindStickyViewHolder.
        notifyItemChanged(0)
    }

    fun clearData() {
        players.clear()
        players.add(Player()) // Placeholder for the sticky header row
        // Re-adding the placeholder keeps the header row, so after clearing itemCount is 1 and
        // isEmpty is true.
        notifyDataSetChanged()
    }

    fun setData(rosterTrendsBody: RosterTrendsBody?) {
        // The !! throws on a null body; the type is stored before notifyDataSetChanged so
        // rebinding uses the new trend.
        trendDataType = rosterTrendsBody!!.getType()
        players.clear()
        players.add(Player()) // Placeholder for the sticky header row
        // Players follow the placeholder, e.g. 10 players give itemCount 11 at positions 1 to 10.
        players.addAll(rosterTrendsBody.getData().players)
        notifyDataSetChanged()
    }

    val isEmpty: Boolean
        get() = itemCount < 2

    fun getValueHeader(): String {
        return valueHeader
    }

    /**
     * Starts empty, so the header shows no text until setValueHeader is called.
     */
    private var valueHeader = ""

    //region Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutResId: Int
        layoutResId = if (viewType == VIEW_TYPE_PLAYER) {
            R.layout.list_item_roster_trends
        } else if (viewType == VIEW_TYPE_STICKY_HEADER) {
            R.layout.list_item_roster_trends_sticky_header
        } else {
            // Only 0 and 1 come from getItemViewType, so this branch is reached only by some other
            // caller.
            throw IllegalArgumentException("Unknown viewType " + viewType)
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        // Both layouts share one holder class; views missing from a layout stay null, which is why
        // binding checks each one.
        return RosterTrendsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RosterTrendsViewHolder
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_PLAYER) {
            // The placeholder at index 0 makes position a direct index into players.
            val player = players[position]

            if (vh.position != null) {
                // The rank shown is the adapter position, so the first player, at position 1,
                // shows "1".
                vh.position!!.text = String.format(Locale.ENGLISH, "%d", position)
            }
            if (vh.indicator != null) {
                // Shown only when the user's team id is non-empty and matches the owning team;
                // INVISIBLE keeps the space so columns stay aligned.
                vh.indicator!!.visibility =
                    if (!mMyFantasyTeam.teamId.isNullOrEmpty() && mMyFantasyTeam.teamId == player.ownedByTeamId) View.VISIBLE else View.INVISIBLE
            }
            if (vh.value != null) {
                // Holders are recycled, so the colour is reset first; otherwise a row last bound
                // as added or dropped would keep green or red.
                vh.value!!.setTextColor(
                    ContextCompat.getColor(
                        vh.itemView.context,
                        R.color.text_color_default
                    )
                )
            }
            if (vh.value != null) {
                // Added and dropped show diff with green or red colouring; viewed and traded show
                // plain counts without "%"; unknown types show "-".
                val statText: String = when (trendDataType) {
                    RosterTrendsBody.TREND_DATA_MOST_ADDED -> {
                        vh.value?.setTextColor(
                            ContextCompat.getColor(
                                vh.itemView.context,
                                R.color.text_color_green
                            )
                        )
                        "+" + FantasyDataUtils.formatStatNumberOnePlaces(player.diff) + "%"
                    }
                    RosterTrendsBody.TREND_DATA_MOST_DROPPED -> {
                        vh.value?.setTextColor(
                            ContextCompat.getColor(
                                vh.itemView.context,
                                R.color.text_color_red
                            )
                        )
                        // Unlike most added, no "+" prefix is added here.
                        FantasyDataUtils.formatStatNumberOnePlaces(player.diff) + "%"
                    }
                    RosterTrendsBody.TREND_DATA_MOST_VIEWED -> {
                        FantasyDataUtils.formatStatNumberOnePlaces(player.totalViews)
                    }
                    RosterTrendsBody.TREND_DATA_MOST_TRADED -> FantasyDataUtils.formatStatNumberOnePlaces(
                        player.numOfTrades
                    )
                    RosterTrendsBody.TREND_DATA_MOST_OWNED -> FantasyDataUtils.formatStatNumberOnePlaces(
                        player.ownedPercentage
                    ) + "%"
                    RosterTrendsBody.TREND_DATA_MOST_STARTED -> FantasyDataUtils.formatStatNumberOnePlaces(
                        player.startPercentage
                    ) + "%"
                    RosterTrendsBody.TREND_DATA_MOST_BENCHED -> FantasyDataUtils.formatStatNumberOnePlaces(
                        player.diff
                    ) + "%"
                    RosterTrendsBody.TREND_DATA_MOST_ACTIVATED -> FantasyDataUtils.formatStatNumberOnePlaces(
                        player.diff
                    ) + "%"
                    else -> "-"
                }
                vh.value!!.text = statText
            }
            // The !! assumes every player row layout contains player_cell.
            ViewUtils.populatePlayerCell(vh.playerCell!!, player)
        } else if (viewType == VIEW_TYPE_STICKY_HEADER) {
            if (vh.valueHeader != null) {
                vh.valueHeader!!.text = valueHeader
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_STICKY_HEADER
        }
        return VIEW_TYPE_PLAYER
    }

    override fun getItemCount(): Int {
        return players.size
    }

    override fun getStickyViewType(position: Int): Int {
        // Every pinned view is a header, whatever the position.
        return VIEW_TYPE_STICKY_HEADER
    }

    override fun onBindStickyViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as RosterTrendsViewHolder
        if (vh.valueHeader != null) {
            // Mirrors the inline header so the pinned and scrolling copies show the same text.
            vh.valueHeader!!.text = valueHeader
        }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_roster_trends_sticky_header, parent, false)
        return RosterTrendsViewHolder(view)
    }

    override fun isItemSticky(position: Int): Boolean {
        // Only the first row pins.
        return position == 0
    }

    //endregion
    inner class RosterTrendsViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Renamed for the JVM because RecyclerView.ViewHolder already has a getPosition() method
         * that this getter would clash with.
         */
        @get:JvmName("getPosition_2")
        var position: TextView? = null
        var indicator: View? = null
        var value: TextView? = null
        var valueHeader: TextView? = null
        var playerCell: PlayerCell? = null

        //region Overrides
        override fun onClick(view: View) {
            // Header taps are ignored, and NO_POSITION appears when the holder was removed or its
            // position is not yet known.
            if (adapterPosition == 0 || adapterPosition == RecyclerView.NO_POSITION) {
                // Ignore sticky header!
                return
            }

            // adapterPosition indexes players directly because of the header placeholder.
            val player = players[adapterPosition]
            val intent = ActivityUtils.IntentBuilder(view.context, PlayerProfileActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(player.id)
                .build()
            // The intent is posted with the profile request code on the default bus, so a
            // subscriber must start the activity for result.
            EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_PLAYER_PROFILE))
        } //endregion

        init {
            position = itemView.findViewById(R.id.position)
            value = itemView.findViewById(R.id.stat_value)
            indicator = itemView.findViewById(R.id.indicator)
            playerCell = itemView.findViewById(R.id.player_cell)
            // Each layout holds only some of these ids; lookups for absent ones return null.
            valueHeader = itemView.findViewById(R.id.header_value_type_textview)

            // Header rows get the listener too, which is why onClick returns early for position 0.
            itemView.setOnClickListener(this)

            if (value != null) {
                // Forces the stat value visible whatever visibility the layout declares.
                value!!.visibility = View.VISIBLE
            }
        }
    }
}
