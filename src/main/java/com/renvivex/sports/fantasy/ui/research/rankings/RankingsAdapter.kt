/*
 * Shows a ranked player list in a RecyclerView. Adapter position 0 is always a sticky header,
 * followed by one row per slot of mRankedPlayersList and then an optional loading row. setData
 * replaces the list from the first source of a RankingsBody, while insert writes later pages at an
 * offset, padding gaps with null slots that bind as blank rows. Every data index is shifted by one
 * for the header, so getItemViewType, getItemCount and onBindViewHolder must agree on that offset.
 * Tapping a loaded row posts an event on the default EventBus carrying a player profile intent.
 */
package com.renvivex.sports.fantasy.ui.research.rankings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.rankings.players.RankingsBody
import com.renvivex.sports.fantasy.databinding.ListItemCommonDataRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemCommonLoadingMoreRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemRankingsStickyHeaderBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.research.Events
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus

class RankingsAdapter(
    private val mMyFantasyTeam: MyFantasyTeam?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    /**
     * Null entries are padded slots created by insert; list index i is shown at adapter position i
     * + 1.
     */
    val mRankedPlayersList = ArrayList<Player?>()
    var mShowLoadingRow = false
    /**
     * Parsed with toLongOrNull, so a non-numeric updated string leaves it null and the header's
     * updated text cleared.
     */
    var updatedTimestamp: Long? = null

    /**
     * Toggling the loading row changes the item count by one, hence the full refresh.
     */
    fun setShowLoadingRow(show: Boolean) {
        mShowLoadingRow = show
        notifyDataSetChanged()
    }

    fun setData(rankingsBody: RankingsBody?) {
        mRankedPlayersList.clear()
        // A null body, missing sources or an empty first source leaves only the header row, with
        // the loading row hidden.
        if (!doesRankingsHavePlayers(rankingsBody)) {
            setShowLoadingRow(false)
            notifyDataSetChanged()
            return
        }
        // Only the first source is used; the non-null assertions are backed by
        // doesRankingsHavePlayers.
        mRankedPlayersList.addAll(rankingsBody!!.player_rankings!!.sources!![0].players!!)
        updatedTimestamp = rankingsBody.player_rankings!!.sources!![0].updated?.toLongOrNull()
        notifyDataSetChanged()
    }

    /**
     * True only when player_rankings exists and its first source has a non-empty players list.
     */
    private fun doesRankingsHavePlayers(rankingsBody: RankingsBody?): Boolean {
        return rankingsBody?.player_rankings != null &&
            !rankingsBody.player_rankings!!.sources.isNullOrEmpty() &&
            !rankingsBody.player_rankings!!.sources!![0].players.isNullOrEmpty()
    }

    /**
     * Inserts players at the given offset.
     *
     * @param rankingsBody response body
     * @param offset       offset for where to insert
     * @return actual size inserted -- can be 0 or any positive value.
     */
    fun insert(rankingsBody: RankingsBody?, offset: Int): Int {
        // A null body short-circuits to true here, so the assertions below run only on non-null
        // data; returning 0 tells the caller nothing was inserted.
        if (rankingsBody?.player_rankings?.sources.isNullOrEmpty() ||
            rankingsBody!!.player_rankings!!.sources!![0].players.isNullOrEmpty()
        ) {
            return 0
        }
        val players = rankingsBody.player_rankings!!.sources!![0].players
        // Example: with 20 loaded slots, offset 40 and 20 players, necessarySize is 60, so slots
        // 20..39 become null and 40..59 receive the players.
        val necessarySize = players!!.size + offset
        Logger.d("necessary size %s offset %s", necessarySize, offset)
        if (mRankedPlayersList.size < necessarySize) {
            // pad the list with empty slots so the players can be placed at their offset
            for (i in mRankedPlayersList.size until necessarySize) {
                mRankedPlayersList.add(null)
            }
        }
        // Players in the range overwrite whatever slots already hold, including earlier players.
        var i = offset
        for (player in players) {
            mRankedPlayersList[i] = player
            i++
        }
        notifyDataSetChanged()
        // Returns the response's player count, not the growth of the list.
        return players.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            getStickyViewType(position)
        } else if (mShowLoadingRow && position - 1 == mRankedPlayersList.size) {
            LOADING_MORE_ROW
        } else {
            DATA_ROW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATA_ROW -> RankingsViewHolder(
                ListItemCommonDataRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            LOADING_MORE_ROW -> LoadingRowViewHolder(
                ListItemCommonLoadingMoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            STICKY_HEADER_ROW -> onCreateStickyViewHolder(parent, viewType)
            else -> RankingsViewHolder(
                ListItemCommonDataRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Subtract one to turn the adapter position into a list index past the header.
            DATA_ROW -> bindDataRow(holder as RankingsViewHolder, position - 1)
            LOADING_MORE_ROW -> (holder as LoadingRowViewHolder).binding.progressBar.show()
            STICKY_HEADER_ROW -> onBindStickyViewHolder(holder, position)
        }
    }

    private fun bindDataRow(vh: RankingsViewHolder, position: Int) {
        val player = mRankedPlayersList[position]
        vh.player = player
        if (player == null) {
            // padded slot whose player hasn't been loaded yet
            vh.binding.position.text = ""
            vh.binding.indicator.visibility = View.INVISIBLE
        } else {
            vh.binding.position.text = player.rank
            // Shown only when the team has a non-empty id equal to the player's ownedByTeamId.
            vh.binding.indicator.visibility = if (mMyFantasyTeam?.teamId.isNullOrEmpty() ||
                mMyFantasyTeam?.teamId != player.ownedByTeamId
            ) View.INVISIBLE else View.VISIBLE
        }
        val playerCell = vh.binding.playerCell
        // Called for null slots too, so the cell receives a null player.
        ViewUtils.populatePlayerCell(
            playerCell,
            player as PlayerCommon?
        )
    }

    override fun getItemCount(): Int {
        return if (mShowLoadingRow) {
            // One extra for the header and one for the loading row.
            mRankedPlayersList.size + 2
        } else {
            mRankedPlayersList.size + 1
        }
    }

    /**
     * Counts only list slots, including null padding, never the header or loading row.
     */
    val dataCount: Int
        get() = mRankedPlayersList.size

    // region sticky
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RankingsStickyHeaderViewHolder
        // Formatted with the fixed pattern through FantasyDataUtils and placed into the
        // rankings_updated string.
        if (updatedTimestamp != null) {
            val pattern = "E, MMM d, yyyy h:mma"
            vh.binding.updated.text = vh.binding.root.context.getString(
                R.string.rankings_updated,
                FantasyDataUtils.formatEpochTime(updatedTimestamp!!, pattern, "")
            )
        } else {
            vh.binding.updated.text = null
        }
        // The rotowire view is visible only when the team's sport is exactly "basketball"; a null
        // team hides it.
        vh.binding.rotowire.visibility =
            if (mMyFantasyTeam?.sport == "basketball") {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemRankingsStickyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankingsStickyHeaderViewHolder(binding)
    }

    override fun getStickyViewType(position: Int): Int {
        return STICKY_HEADER_ROW
    }

    /**
     * Only the header at position 0 is sticky, matching getItemViewType.
     */
    override fun isItemSticky(position: Int): Boolean {
        return position == 0
    }
    // endregion

    // region view holders
    class RankingsStickyHeaderViewHolder(val binding: ListItemRankingsStickyHeaderBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner, so onClick can read the adapter's mMyFantasyTeam.
     */
    inner class RankingsViewHolder(val binding: ListItemCommonDataRowBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * Reassigned on every bind, so it tracks the slot currently shown, and is null for padded
         * slots.
         */
        var player: Player? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Clicks on unloaded padded rows do nothing.
            if (player == null) {
                return
            }
            val intent = ActivityUtils.IntentBuilder(v.context, PlayerProfileActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(player!!.id)
                .build()
            // The adapter does not start the activity itself; it is left to whatever receives
            // StartActivityForResultEvent on the default bus, with REQUEST_CODE_PLAYER_PROFILE as
            // the request code.
            EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_PLAYER_PROFILE))
        }
    }

    inner class LoadingRowViewHolder(val binding: ListItemCommonLoadingMoreRowBinding) :
        RecyclerView.ViewHolder(binding.root)
    // endregion view holders

    companion object {
        /**
         * View type ids; they must stay distinct so onCreateViewHolder picks the right holder.
         */
        private const val DATA_ROW = 1
        private const val LOADING_MORE_ROW = 2
        private const val STICKY_HEADER_ROW = 3
    }
}
