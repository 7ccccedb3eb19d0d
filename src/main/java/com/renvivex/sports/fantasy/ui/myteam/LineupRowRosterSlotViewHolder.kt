/*
 * Binds one roster-slot row of the lineup list and reports taps on it. bind fills the row's stat
 * cells from the time-frame stats map when one is supplied, otherwise from the player's own stats,
 * or with dashes for an empty slot. It then writes the roster position label, populates the player
 * cell with the formatters set beforehand and sets the pitching status. The position label is
 * highlighted or restored depending on the slot's flag. Clicks and long clicks post a lineup item
 * event carrying the position stored by the last bind.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.StatFilterUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter
import com.renvivex.sports.fantasy.widget.PlayerCell
import org.greenrobot.eventbus.EventBus

/**
 * mSport selects sport-specific formatting when stat values are built, and isFromDialog is copied
 * into every click event this holder posts.
 */
class LineupRowRosterSlotViewHolder(
        itemView: View,
        private val mSport: String,
        private val isFromDialog: Boolean = false) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        View.OnLongClickListener, LineupViewHolder {

    /**
     * Holds the position from the most recent bind, which both click handlers report; it stays 0
     * until the first bind.
     */
    private var lineupPosition: Int = 0

    var playerCell: PlayerCell?
    var playerRosterPos: TextView?
    var rippleView: View?
    private var mOpponentFormatter: OpponentStringFormatter? = null
    private var mExtraInfoFormatter: OpponentStringFormatter? = null
    private var defaultRosterPosBackground: Drawable? = null
    private var defaultRosterPosTextColors: ColorStateList? = null
    var statContainer: ViewGroup

    init {
        playerCell = itemView.findViewById(R.id.player_cell)
        playerRosterPos = itemView.findViewById(R.id.player_roster_pos)
        rippleView = itemView.findViewById(R.id.selvimex_ripple_view_id)
        statContainer = itemView.findViewById(R.id.data_table_stat_col)
        // Keeps a separate copy of the label's original background so bind can restore it after
        // highlightPlayer has replaced it with a solid color on a recycled row.
        defaultRosterPosBackground = playerRosterPos?.background?.constantState?.newDrawable()
        // The original text colors are saved for the same restore step as the background.
        defaultRosterPosTextColors = playerRosterPos?.textColors
        // The holder handles taps on the whole row, not just on the player cell.
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    fun setExtraInfoFormatter(extraInfoFormatter: OpponentStringFormatter?) {
        mExtraInfoFormatter = extraInfoFormatter
    }

    fun setOpponentFormatter(opponentFormatter: OpponentStringFormatter?) {
        mOpponentFormatter = opponentFormatter
    }

    override fun bind(position: Int, rosterSlot: RosterSlot, timeFrameStats: Map<String, PlayerStats?>?, statFilter: List<String>, headerTotalProj: Map<String, Float>, dimLockedPlayers: Boolean, dailyBaseballEffectivePoint: String?, stateFarmState: String?) {
        lineupPosition = position

        // When the slot has no player object, the slot's player id is used as the row's
        // accessibility description instead of a full name.
        val player = rosterSlot.player as Player?
        val playerName = player?.fullname ?: rosterSlot.playerId

        itemView.contentDescription = playerName

        // The row's activated state follows the slot's dirty flag, so state-list drawables on the
        // row can reflect it.
        itemView.isActivated = rosterSlot.isDirty

        // Stats are drawn from the time-frame map only when that map is non-null; an empty slot or
        // a null player gets a "-" in every filtered column instead.
        if (!rosterSlot.isEmpty && player != null) {
            if (timeFrameStats != null) {
                setTimeFrameStats(player, statFilter, timeFrameStats)
            } else {
                setStats(player, statFilter)
            }
        } else {
            // empty slot or missing player
            for (i in statFilter.indices) {
                // Child 0 of the stat container is not a stat cell, so filter column i lands in
                // child i + 1. The container needs at least statFilter.size + 1 TextView children,
                // or the cast throws.
                val cell = statContainer.getChildAt(i + 1) as TextView
                cell.text = "-"
                cell.visibility = View.VISIBLE
            }
        }

        if (dimLockedPlayers) {
            // Applied only when dimming is requested: a slot with a locked player is disabled, and
            // an empty slot stays enabled. Otherwise the enabled state is left as the previous
            // bind set it.
            playerCell!!.isEnabled = !rosterSlot.hasPlayer() || !rosterSlot.isPlayerLocked
        }

        val rosterPos = rosterSlot.rosterPosition
        // Each hyphen in the position becomes a line break, so a position "A-B" is shown as "A"
        // over "B".
        val pos = rosterPos?.replace("-".toRegex(), "\n")
        playerRosterPos!!.text = pos

        // The flag passed here is true only when dailyBaseballEffectivePoint is non-null and
        // non-empty.
        ViewUtils.populatePlayerCell(playerCell!!, player, false,
                mOpponentFormatter, mExtraInfoFormatter, !(dailyBaseballEffectivePoint == null || dailyBaseballEffectivePoint.isEmpty()), false)
        setPitchingStatusForPoint(dailyBaseballEffectivePoint, playerCell, player)

        if (rosterSlot.isStateFarmPlayer) {
            highlightPlayer()
        } else {
            // Not flagged, so the saved background and text colors are reapplied, undoing any
            // earlier highlight on this recycled view.
            playerRosterPos!!.background = defaultRosterPosBackground?.constantState?.newDrawable()
            defaultRosterPosTextColors?.let { playerRosterPos!!.setTextColor(it) }
        }
    }

    private fun highlightPlayer() {
        playerRosterPos!!.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.action_red))
        playerRosterPos!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.fantasy_app_white))
    }

    /**
     * Shows the pitching status when any opponent has a date equal to point and is marked as
     * starting pitcher, and hides it otherwise. When point is null or empty, or player is null,
     * the cell's status is left unchanged.
     */
    private fun setPitchingStatusForPoint(point: String?, playerCell: PlayerCell?, player: Player?) {
        if (point != null && !point.isEmpty() && player != null) {
            val opponents = player.opponents ?: emptyList<Opponent>()
            for (opp in opponents) {
                if (opp != null && point == opp.date && opp.isStartingPitcher) {
                    playerCell?.showPitchingStatus(true)
                    return
                }
            }
            playerCell?.showPitchingStatus(false)
        }
    }

    /**
     * Maps each filter label to a display string, substituting a default PlayerStats when the
     * player has none. For baseball, AVG uses the batting average field, while other sports use
     * avgPoints. YTD and FPTS both show ytdPoints. BYE, YEST and OPP RK go through
     * formatStatNumberOnePlaces, and ROSTERED and START are shown as raw strings.
     */
    private fun setStats(player: Player, statFilter: List<String>) {
        val stats = player.stats?: PlayerStats()
        var value: String?
        for (i in statFilter.indices) {
            // Any label not listed is looked up as a player wildcard stat, and a missing wildcard
            // shows as an empty string.
            when (statFilter[i]) {
                "A" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.a)
                "AVG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i],
                        if ("baseball" == mSport) stats.ba else player.avgPoints)
                "BPG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.bpg)
                "G" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.g)
                "GA" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.ga)
                "HR" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.hr)
                "K" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.k)
                "L" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.l)
                "PIM" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.pim)
                "PPG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.ppg)
                "PTS" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.pts)
                "R" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.r)
                "RBI" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.rbi)
                "RPG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.rpg)
                "S" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.s)
                "SB" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.sb)
                "SOG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.sog)
                "SPG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.spg)
                "TPG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.tpg)
                "W" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.w)
                "APG" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.apg)
                "ERA" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.era)
                "GAA" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.gaa)
                "SPCT" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.spct)
                "WHIP" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], stats.whip)
                "BYE" -> value = FantasyDataUtils.formatStatNumberOnePlaces(player.byeWeek)
                "ROSTERED" -> value = player.percentowned
                "START" -> value = player.percentstarted
                "PROJ" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], player.projectedPoints)
                "YTD" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], player.ytdPoints)
                "FPTS" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], player.ytdPoints)
                "YEST" -> value = FantasyDataUtils.formatStatNumberOnePlaces(player.yesterdayPoints)
                "PERIOD" -> value = FantasyDataUtils.formatStatForSport(mSport, statFilter[i], player.previousPeriodPoints)
                "OPP RK" -> value = FantasyDataUtils.formatStatNumberOnePlaces(player.oppRk)
                "---" -> value = "-"
                // custom provided stats (wildcards)
                else -> value = player.getWildcard(statFilter[i]) ?: ""
            }

            // Same offset as elsewhere: filter column i is written to child i + 1.
            val statView = statContainer.getChildAt(i + 1) as TextView
            statView.text = value
            statView.visibility = View.VISIBLE
        }
    }

    /**
     * Looks the player up by id in the time-frame map. StatFilterUtils turns the stats into
     * display strings that are written in order. Cells beyond the length of the returned list are
     * left as they were, and a player with no entry gets dashes in every filter column.
     */
    private fun setTimeFrameStats(player: Player, statFilter: List<String>, timeFrameStats: Map<String, PlayerStats?>) {
        val stats = timeFrameStats[player.id]
        if (stats != null) {
            val statWithLabels = StatFilterUtils.getTimeFrameStats(stats, statFilter, mSport)
            var statView: TextView
            for (i in statWithLabels.indices) {
                statView = statContainer.getChildAt(i + 1) as TextView
                statView.text = statWithLabels[i]
                statView.visibility = View.VISIBLE
            }
        } else {
            // player is missing
            for (i in statFilter.indices) {
                val cell = statContainer.getChildAt(i + 1) as TextView
                cell.text = "-"
                cell.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        // The event carries the position from the last bind, not the holder's live adapter
        // position.
        EventBus.getDefault().post(Events.OnTeamLineupItemClickEvent(Events.OnTeamLineupItemClickEvent.ITEM_CLICK, lineupPosition, isFromDialog))
    }

    override fun onLongClick(v: View): Boolean {
        EventBus.getDefault().post(Events.OnTeamLineupItemClickEvent(Events.OnTeamLineupItemClickEvent.ITEM_LONG_CLICK, lineupPosition, isFromDialog))
        // Returning true consumes the long press, so no ordinary click event follows it.
        return true
    }
}
