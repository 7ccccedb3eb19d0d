/*
 * Builds the optimizer screen's list from the optimizer response. Each returned player is matched
 * by id to a roster player, and players with no match are skipped. Matched players become rows
 * with dividers between them. Their projected points are summed into a header placed at position
 * 0. The response's optimized flag is parsed and returned with the list.
 */
package com.renvivex.sports.fantasy.ui.roster.optimizer

import android.content.Context
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.LineupOptimizerBody
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.composables.PlayerCellData

data class OptimizerViewData (
    val roster : List<OptimizerViewItem>,
    val isAlreadyOptimized : Boolean
) {
    companion object {
        fun buildViewData(context: Context, fantasyTeam: FantasyTeam?, playersBody: LineupOptimizerBody?, rosterTablePlayers: List<RosterTablePlayer>): OptimizerViewData {

            var totalProjection = 0f

            val sport = fantasyTeam?.sport
            val playersMovedFromBench = playersBody?.lineup_optimizer?.moved_from_bench
            val playerViewItems = mutableListOf<OptimizerViewItem>()
            // If the body or its player list is null, the result holds only the header, with a
            // total of zero.
            playersBody?.lineup_optimizer?.players?.forEachIndexed { index, optimizerPlayer ->
                val rosterPlayer = rosterTablePlayers.find { it.player?.id == optimizerPlayer.id }

                if (rosterPlayer != null) {

                    val cellData = PlayerCellData.build(
                        rosterPlayer = rosterPlayer,
                        sport = sport,
                        context = context,
                        showSchedule = true,
                        usersTeamId = fantasyTeam?.teamId,
                        null
                    )

                    // A projection that is missing or does not parse adds 0 to the total and is
                    // shown as 0.0.
                    val projectedPts = optimizerPlayer.projectedPoints?.toFloatOrNull()
                    totalProjection += projectedPts ?: 0f

                    // A row is highlighted when the player's id appears in moved_from_bench. A
                    // null list highlights nobody.
                    val isHighlighted = playersMovedFromBench?.contains(rosterPlayer?.player?.id) ?: false

                    // Values below 1000 keep one decimal, so 12.34 shows as 12.3. Values of 1000
                    // or more are truncated, so 1234.7 shows as 1234.
                    val projectedFinal = projectedPts?.let { if (it < 1000f) "%.1f".format(it) else it.toInt().toString() } ?: "0.0"

                    // The assigned roster position is used first, then the eligible positions.
                    // With neither, the label is empty.
                    val playerPositionLabel = optimizerPlayer.rosterPos ?: optimizerPlayer.eligiblePositionsDisplay ?: ""

                    val optimizerPlayerItem = OptimizerViewItem.OptimizerPlayer(
                        cellData,
                        isHighlighted,
                        projectedFinal,
                        playerPositionLabel
                    )
                    // Dividers go between shown players only, never after the last one.
                    if (playerViewItems.isNotEmpty()) playerViewItems.add(OptimizerViewItem.Divider)
                    playerViewItems.add(optimizerPlayerItem)
                }
            }

            // Add section header for total roster projection to the top of player view items
            val rosterProjection = if (totalProjection < 1000f) "%.1f".format(totalProjection) else totalProjection.toInt().toString()
            // The header is added after the loop, so the divider check above only ever sees player
            // rows, and the header always ends up at index 0.
            playerViewItems.add(0, OptimizerViewItem.OptimizerRosterSection(rosterProjection))

            // Whether the lineup is already optimized
            val isAlreadyOptimized: Boolean = playersBody?.lineup_optimizer?.lineup_optimized.parseBoolean()

            return OptimizerViewData(playerViewItems, isAlreadyOptimized)

        }
    }
}
