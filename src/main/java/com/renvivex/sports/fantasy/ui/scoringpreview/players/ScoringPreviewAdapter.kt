/*
 * Feeds a RecyclerView with a scoring preview of fantasy player matchups, grouped by roster
 * position under sticky section headers. setPreviewGrid flattens a PreviewGrid into one mixed list
 * of StickyHeader and RowGroup entries. getItemViewType classifies each entry, and the create and
 * bind methods dispatch on that type. Both player view holders fill ScoringPreviewView rows from
 * the grid's PlayerCells and read illegal-lineup flags from mGrid, so mGrid must be non-null
 * whenever player rows bind. Tapping a player that has an id opens its profile screen.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview.players

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.scoringpreview.players.PreviewGrid.PlayerCell
import com.renvivex.sports.fantasy.ui.scoringpreview.players.PreviewGrid.Row
import com.renvivex.sports.fantasy.ui.scoringpreview.players.PreviewGrid.RowGroup
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.scoringpreview.PlayerPreviewView
import com.renvivex.sports.fantasy.widget.scoringpreview.ScoringPreviewGroupView
import com.renvivex.sports.fantasy.widget.scoringpreview.ScoringPreviewView

/**
 * mMyFantasyTeam is read only when a player tap builds the profile intent, so it can be swapped at
 * any time.
 */
class ScoringPreviewAdapter(
    var mMyFantasyTeam: MyFantasyTeam?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    /**
     * Kept so that bindRow can read the home and away illegal-lineup flags; reset() leaves it
     * unchanged.
     */
    var mGrid: PreviewGrid? = null

    data class StickyHeader(val title: String)

    /**
     * Holds only StickyHeader and RowGroup entries, and getItemViewType throws on any other type.
     */
    val data = mutableListOf<Any>()

    /**
     * Empties the list but keeps mGrid and the team.
     */
    fun reset() {
        data.clear()
        notifyDataSetChanged()
    }

    fun setPreviewGrid(grid: PreviewGrid?) {
        mGrid = grid
        data.clear()
        if (grid == null) {
            notifyDataSetChanged()
            return
        }

        // A header is added only when the roster position differs from the previous group's, so
        // adjacent groups that share a position get one header. For example, positions QB, RB, RB,
        // WR give header QB, group, header RB, group, group, header WR, group, which is seven
        // entries.
        var lastRosterPosition: String? = null
        for (groupedActivePlayerRow in grid.groupedActivePlayerRows) {
            if (lastRosterPosition != groupedActivePlayerRow.rosterPosition) {
                data.add(StickyHeader(groupedActivePlayerRow.rosterPosition))
                lastRosterPosition = groupedActivePlayerRow.rosterPosition
            }
            data.add(groupedActivePlayerRow)
        }
        // The reserve section is added based on allReservePlayers and not on the group's rows. The
        // group gets the reserve layout only if its rosterPosition equals "RESERVES".
        if (grid.allReservePlayers.isNotEmpty()) {
            data.add(StickyHeader(grid.reservePlayerRowsAsGroup.rosterPosition))
            data.add(grid.reservePlayerRowsAsGroup)
        }

        // A full refresh is used because the whole list is rebuilt.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
            VIEW_TYPE_ACTIVE_PLAYERS -> ActivePlayersViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_scoring_preview_player_matchup, parent, false)
            )
            VIEW_TYPE_RESERVE_PLAYERS -> ReservePlayersViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_scoring_preview_reserve_player_matchup, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_STICKY_HEADER -> onBindStickyViewHolder(viewHolder, position)
            VIEW_TYPE_ACTIVE_PLAYERS -> {
                // This cast holds because the view type was derived from this same entry being a
                // RowGroup.
                val group = data[position] as RowGroup
                (viewHolder as ActivePlayersViewHolder).bind(group)
            }
            VIEW_TYPE_RESERVE_PLAYERS -> {
                val group = data[position] as RowGroup
                (viewHolder as ReservePlayersViewHolder).bind(group)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = data[position]) {
            is StickyHeader -> VIEW_TYPE_STICKY_HEADER
            is RowGroup -> {
                // The choice rests on a plain string match, so any group whose position is
                // "RESERVES" binds without projected-winner marking.
                if ("RESERVES" == item.rosterPosition) {
                    VIEW_TYPE_RESERVE_PLAYERS
                } else {
                    VIEW_TYPE_ACTIVE_PLAYERS
                }
            }
            else -> {
                throw IllegalStateException("Unknown object data type at pos: $position")
            }
        }
    }

    /**
     * Exactly the header entries are sticky.
     */
    override fun isItemSticky(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_STICKY_HEADER
    }

    /**
     * Forces the header visible on every bind. The title is set only when the layout provides the
     * title view.
     */
    override fun onBindStickyViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as StickyHeaderViewHolder).let {
            it.itemView.visibility = View.VISIBLE

            it.title?.let { title ->
                (data[position] as StickyHeader).let { sticky ->
                    title.text = sticky.title
                }
            }
        }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickyHeaderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_scoring_preview_header, parent, false)
        )
    }

    /**
     * Returns the header type for every position, since headers use one layout.
     */
    override fun getStickyViewType(position: Int): Int = VIEW_TYPE_STICKY_HEADER

    inner class StickyHeaderViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById may find no view with that id, and binding then skips the
         * text.
         */
        val title: TextView? = itemView.findViewById(R.id.title)
    }

    private open inner class ActivePlayersViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var mScoringPreviewGroup: ScoringPreviewGroupView = itemView.findViewById(R.id.scoring_preview_group)

        /**
         * Only player views with a non-null tag react, so empty cells, which get a null tag, do
         * nothing when tapped.
         */
        override fun onClick(view: View) {
            if (view !is PlayerPreviewView) {
                return
            }
            val playerId = view.tag as String? ?: return
            view.context.startActivity(
                ActivityUtils.IntentBuilder(view.context, PlayerProfileActivity::class.java)
                    .myFantasyTeam(mMyFantasyTeam)
                    .playerId(playerId)
                    .build()
            )
        }

        /**
         * Clears the group and then fetches or creates one preview per index, so the shown row
         * count follows group.rows.size.
         */
        fun bind(group: RowGroup) {
            mScoringPreviewGroup.clear()
            val size = group.rows.size
            for (i in 0 until size) {
                bindRow(group.rows[i], mScoringPreviewGroup.getOrCreateScoringPreview(i))
            }
        }

        protected open fun bindRow(row: Row, scoringPreview: ScoringPreviewView) {
            // Starts from no projection so that a recycled view does not keep an earlier winner
            // marking.
            scoringPreview.setNoProjection()

            bindPlayerData(scoringPreview.binding.away, row.awayPlayerCell)
            bindPlayerData(scoringPreview.binding.home, row.homePlayerCell)

            // Side indices: 0 = away, 1 = home
            scoringPreview.setHasIllegalLineup(1, mGrid!!.isHomeTeamIllegal)
            scoringPreview.setHasIllegalLineup(0, mGrid!!.isAwayTeamIllegal)

            // Any value other than the four constants leaves the no-projection state from the
            // first step. For example, ROW_PROJECTED_WINNER_HOME marks side 1, the home side.
            when (row.projectedWinner) {
                PreviewGrid.ROW_PROJECTED_WINNER_NONE -> scoringPreview.setNoProjection()
                PreviewGrid.ROW_PROJECTED_WINNER_AWAY -> scoringPreview.setProjectedWinner(0)
                PreviewGrid.ROW_PROJECTED_WINNER_HOME -> scoringPreview.setProjectedWinner(1)
                PreviewGrid.ROW_PROJECTED_WINNER_TIE -> scoringPreview.setIsTied(true)
            }
        }

        /**
         * Registers the holder as the click listener. For an empty cell it writes placeholder text
         * and clears the tag, so earlier data on a recycled view is overwritten.
         */
        protected fun bindPlayerData(playerView: PlayerPreviewView, playerInfo: PlayerCell) {
            playerView.setOnClickListener(this)
            if (playerInfo.isEmpty) {
                playerView.setPlayerName("Empty")
                playerView.setPlayerInfo("NA")
                playerView.setPlayerPhoto("")
                playerView.setProjection("--")
                playerView.setMatchupInfo("")
                playerView.setGameOdds("")
                playerView.tag = null
                return
            }

            // The tag carries the player id that onClick reads back.
            playerView.tag = playerInfo.playerId

            playerView.setPlayerName(ViewUtils.shortenPlayerNameIfNecessary(itemView.context, playerInfo.firstName, playerInfo.lastName))
            playerView.setPlayerInfo(FantasyDataUtils.formatPipeSeparatedValues(playerInfo.playerPosition, playerInfo.proTeam))
            // A bye shows "--" and the bye label instead of a projection and a matchup.
            if (playerInfo.hasBye()) {
                playerView.setProjection("--")
                playerView.setMatchupInfo(playerView.context.getString(R.string.stat_BYE))
            } else {
                // Projected points arrive as a string, and an empty one shows "--" instead of a
                // formatted number.
                playerView.setProjection(if (playerInfo.projectedPoints.isNotEmpty()) FantasyDataUtils.formatStatNumberTwoPlaces(playerInfo.projectedPoints) else "--")
                playerView.setMatchupInfo(getMatchupString(playerInfo))
            }
            playerView.setPlayerPhoto(playerInfo.playerPhotoUrl)
            playerView.showInjuredTag(playerInfo.isInjured)
            playerView.setGameOdds(playerInfo.gameOdds)
        }

        private fun getMatchupString(playerInfo: PlayerCell?): String {
            if (playerInfo == null) {
                return ""
            }
            val opponent = playerInfo.opponent ?: ""

            return (if (opponent.isNotEmpty() && !opponent.startsWith("@")) "v$opponent" else opponent) + " " +
                FantasyDataUtils.formatEpochTime(playerInfo.matchupTime, "EEEE h:mma", "")
        }
    }

    /**
     * Reserve rows hide player images and skip projected-winner marking, but otherwise bind like
     * active rows.
     */
    private inner class ReservePlayersViewHolder(itemView: View) : ActivePlayersViewHolder(itemView) {

        override fun bindRow(row: Row, scoringPreview: ScoringPreviewView) {
            scoringPreview.showPlayerImage(false)
            scoringPreview.setNoProjection()

            bindPlayerData(scoringPreview.binding.away, row.awayPlayerCell)
            bindPlayerData(scoringPreview.binding.home, row.homePlayerCell)

            // Uses the same side indices as bindRow, where 0 is away and 1 is home.
            scoringPreview.setHasIllegalLineup(1, mGrid!!.isHomeTeamIllegal)
            scoringPreview.setHasIllegalLineup(0, mGrid!!.isAwayTeamIllegal)
        }
    }

    /**
     * These values are both the item view types and the sticky view type.
     */
    companion object {
        private const val VIEW_TYPE_STICKY_HEADER = 0
        private const val VIEW_TYPE_ACTIVE_PLAYERS = 1
        private const val VIEW_TYPE_RESERVE_PLAYERS = 2
    }
}
