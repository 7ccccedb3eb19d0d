/*
 * Turns a Lineup into the LineupData that drives the roster screen. In baseball and hockey it
 * first reorders the slots so that pitcher or goalie slots come last. It then builds a display
 * list: at most one warning row, at most one optimizer or marketing row, and then the players,
 * with a sticky header inserted wherever the group or roster status changes. Along the way it
 * overwrites each slot's statFilter in place, matches league stats to players by id, and sums
 * projected points under "group_status" keys, the same format the header check uses.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.content.Context

import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.roster.Lineup
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.format.OpponentFormatterUtil

/**
 * isInEditLineupMode chooses between the optimizer row and the marketing row, and
 * leagueScoringType decides whether projection totals are computed.
 */
class LineupUtil(val context: Context, val sport: String, val leagueId: String, val teamId: String,
                 val leagueScoringType: String, val isInEditLineupMode: Boolean) {

    /**
     * The returned LineupData carries the original lineup, the reordered slots, the display list
     * with its extra rows, the formatters, the stats and the totals.
     */
    fun updateRosterViews(lineup: Lineup): LineupData {

        // baseball and hockey: move pitchers / goalies to the end of the lineup
        val lineupPlayers: MutableList<RosterSlot> = when (sport) {
            "baseball" -> {
                // Non-pitcher slots go in first and pitcher-position slots after them, so the
                // batter and pitcher headers form two runs and do not interleave.
                val tempLineup = ArrayList<RosterSlot>()
                tempLineup.addAll(lineup.getLineupWithoutPosition(FantasyDataUtils.getBaseballPitcherRosterPositions()))
                tempLineup.addAll(lineup.getLineupByPosition(FantasyDataUtils.getBaseballPitcherRosterPositions()))
                tempLineup
            }
            "hockey" -> {
                val tempLineup = ArrayList<RosterSlot>()
                tempLineup.addAll(lineup.getLineupWithoutPosition(FantasyDataUtils.getHockeyGoalieRosterPositions()))
                tempLineup.addAll(lineup.getLineupByPosition(FantasyDataUtils.getHockeyGoalieRosterPositions()))
                tempLineup
            }
            "football" -> lineup.lineup

            "basketball" -> lineup.lineup

            else -> lineup.lineup
        }

        val updatedLineupPlayers = ArrayList<RosterSlot>()

        // Build up the models
        // 1) Add the roster warnings if any
        val lineupValidationErrorMessage = lineup.rosterWarning
        // rosterWarning takes priority, and validationErrorMessage is used only when rosterWarning
        // is null or empty, so at most one warning row is added.
        if (lineupValidationErrorMessage != null && !lineupValidationErrorMessage.isEmpty()) {
            val warningRow = RosterSlot()
            warningRow.viewType = RosterSlot.VIEW_TYPE_LINEUP_VALIDATION_ERROR_MESSAGE
            warningRow.lineupValidationErrorMessage = lineup.rosterWarning
            updatedLineupPlayers.add(warningRow)
        } else {
            val validationErrorMessage = lineup.validationErrorMessage
            if (validationErrorMessage != null && !validationErrorMessage.isEmpty()) {
                val warningRow = RosterSlot()
                warningRow.viewType = RosterSlot.VIEW_TYPE_LINEUP_VALIDATION_ERROR_MESSAGE
                warningRow.lineupValidationErrorMessage = lineup.validationErrorMessage
                updatedLineupPlayers.add(warningRow)
            }
        }

        // 2) Add the State Farm banner...if not in edit mode
        val stateFarmStatus = lineup.stateFarmStatus
        // Outside edit mode with the optimizer enabled, only the optimizer row is added. In every
        // other case the marketing row is added unless the status is exactly "off", so a null
        // status also gets the row.
        if (!isInEditLineupMode && lineup.showLineupOptimizer) {
            val stateFarmButtonHolder = RosterSlot()
            stateFarmButtonHolder.viewType = RosterSlot.VIEW_TYPE_STATE_FARM_LINEUP_OPTIMIZER
            updatedLineupPlayers.add(stateFarmButtonHolder)
        } else {
            if ("off" != lineup.stateFarmStatus) {
                val stateFarmMarketingHolder = RosterSlot()
                stateFarmMarketingHolder.viewType = RosterSlot.VIEW_TYPE_STATE_FARM_AD

                updatedLineupPlayers.add(stateFarmMarketingHolder)
            }
        }

        // 3) Process the players
        var prevPlayerPos: String? = null
        // This walks the reordered list rather than lineup.lineup, so header changes follow the
        // pitcher or goalie grouping.
        for (player in lineupPlayers) {
            // Update the stat filters
            // First determine the player position
            var playerPos = ""
            val playerStatFilters = ArrayList<String?>()

            when (sport) {
                "baseball" -> if (FantasyDataUtils.isPitcher(player.rosterPosition)) {  // Pitcher
                    // The second filter list applies to pitchers and goalies, and the first to
                    // everyone else. The !! operators throw if statFilter or the chosen list is
                    // null.
                    playerStatFilters.addAll(lineup.statFilter!!.second!!)
                    playerPos = "pitchers"
                } else {  // Batter
                    playerStatFilters.addAll(lineup.statFilter!!.first!!)
                    playerPos = "batters"
                }
                "hockey" -> if (FantasyDataUtils.isGoalie(player.rosterPosition)) {  // Goalie
                    playerStatFilters.addAll(lineup.statFilter!!.second!!)
                    playerPos = "goalies"
                } else {  // Skater
                    playerStatFilters.addAll(lineup.statFilter!!.first!!)
                    playerPos = "skaters"
                }
                else -> {
                    playerStatFilters.addAll(lineup.statFilter!!.first!!)
                    playerPos = "players"
                }
            }

            // The list is cleared before refilling, so running this again on the same slots does
            // not duplicate the filters.
            player.statFilter.clear()
            player.statFilter.addAll(playerStatFilters)

            // Next add a stat filter header when the roster status or player group changes
            if (prevPlayerPos != "${playerPos}_${player.rosterStatus}") {
                val statFilterHeader = RosterSlot()
                statFilterHeader.viewType = RosterSlot.VIEW_TYPE_STICKY_HEADER
                statFilterHeader.setRosterPosition(playerPos)
                statFilterHeader.rosterStatus = player.rosterStatus
                statFilterHeader.statFilter.addAll(playerStatFilters)
                statFilterHeader.statLabel.addAll(playerStatFilters)

                // Update stat labels if we have wildcards
                val wildcards = lineup.wildcards
                if (wildcards.isNotEmpty()) {
                    val displayFilters = playerStatFilters.map { filter ->
                        wildcards.firstOrNull { it?.key == filter }?.display_label ?: filter
                    }
                    statFilterHeader.statLabel.clear()
                    statFilterHeader.statLabel.addAll(displayFilters)
                }

                updatedLineupPlayers.add(statFilterHeader)
                prevPlayerPos = "${playerPos}_${player.rosterStatus}"
            }

            updatedLineupPlayers.add(player)
        }

        val opponentFormatters = OpponentFormatterUtil.getOpponentFormatters(sport,
                lineup.effectivePoint, lineup.isLineupInDailyLeague,
                lineup.rollingLocksEnabled())
        val opponentFormatter = opponentFormatters.first
        val opponentFormatterRT = opponentFormatters.second

        // A null map means no player stats came back. A map of null values means the stats list
        // was empty. A non-empty list yields entries only for slots whose player matched.
        var timeFrameStats: MutableMap<String, PlayerStats?>? = null
        if (lineup.statsBody?.league_stats?.players != null) {
            timeFrameStats = mutableMapOf()
            val playerStats = lineup.statsBody?.league_stats?.players ?: listOf()

            if (playerStats.isNotEmpty()) {
                for (player in lineupPlayers) {
                    if (player.hasPlayer()) {
                        for (stats in playerStats) {
                            // This is a linear scan per slot, and the first match wins. Empty ids
                            // never match, so a missing id cannot pair with an empty playerId.
                            if (stats.id?.isNotEmpty() == true && stats.id == player.playerId) {
                                timeFrameStats[player.playerId!!] = stats
                                break
                            }
                        }
                    }
                }
            } else {
                for (player in lineupPlayers) {
                    val playerId = player.playerId
                    if (playerId != null) {
                        timeFrameStats[playerId] = null
                    }
                }
            }
        }

        // Totals use the reordered slots, and their keys match the header keys, for example
        // "pitchers_" followed by the status.
        val projectionTotals: Map<String, Float> = calcTotalProjFromLineup(lineupPlayers, sport, leagueScoringType)
        // The effective point is passed on only for baseball daily leagues, and is null otherwise.
        val dailyLeagueEffectivePoint = if (sport == "baseball" &&
                lineup.isLineupInDailyLeague) lineup.effectivePoint else null
        return LineupData(
                lineup, lineupPlayers,
                updatedLineupPlayers,
                stateFarmStatus,
                dailyLeagueEffectivePoint,
                opponentFormatter,
                opponentFormatterRT,
                timeFrameStats,
                projectionTotals)
    }

    /**
     * Projected points are summed per "group_status" key. For example, two slots with the same
     * status and projections "3.5" and "2" give "batters_<status>" = 5.5. Roto and h2hcats leagues
     * get an empty map.
     */
    private fun calcTotalProjFromLineup(lineup: List<RosterSlot>, sport: String, leagueScoringType: String): Map<String, Float> {
        // No projection totals for roto and category leagues.
        if ("roto" == leagueScoringType || "h2hcats" == leagueScoringType) {
            return emptyMap()
        }
        val rosterPointsTotals = mutableMapOf<String, Float>()
        for (p in lineup) {
            if (p.hasPlayer() && p.player?.projectedPoints?.isNotEmpty() == true) {
                var prefix = ""
                if (sport == "baseball") {
                    prefix = if (FantasyDataUtils.isPitcher(p.rosterPosition)) {
                        "pitchers"
                    } else {
                        "batters"
                    }
                } else if (sport == "hockey") {
                    prefix = if (FantasyDataUtils.isGoalie(p.rosterPosition)) {
                        "goalies"
                    } else {
                        "skaters"
                    }
                } else {
                    prefix = "players"
                }
                // This throws if a slot with a projection has a null rosterStatus.
                val key = "${prefix}_${p.rosterStatus!!}"
                // The first slot for a key starts the total at 0.
                var total = if (rosterPointsTotals.containsKey(key)) rosterPointsTotals[key] else 0F
                // A projection that does not parse as a number is skipped. If it is the first slot
                // for its key, that key is simply not created.
                try {
                    total = total?.plus(p.player?.projectedPoints!!.toFloat())
                    rosterPointsTotals[key] = total!!
                } catch (e: NumberFormatException) {
                }
            }
        }
        return rosterPointsTotals
    }
}
