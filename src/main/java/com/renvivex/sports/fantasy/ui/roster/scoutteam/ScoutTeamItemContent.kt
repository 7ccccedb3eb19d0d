/*
 * Draws one row of the scout team list for a lazy list item: it takes the player at the given
 * index, wraps its row in an animated column and hands the table settings from ScoutTeamViewData
 * to ScoutPlayerRow. The row is flagged as removing when its player id matches removingPlayerId,
 * and a divider follows every row except the last. The caller must invoke it from inside a lazy
 * item block, since the scope it passes is needed for the item animation.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import androidx.compose.ui.unit.Dp
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.view.composables.FantasyDivider

/**
 * Holds everything a row needs, so the list can call this object once per index instead of passing
 * many arguments into each item block.
 */
class ScoutTeamItemContent(
    private val items: List<RosterTablePlayer>,
    private val scoutTeamViewData: ScoutTeamViewData,
    private val removingPlayerId: String?,
    private val columnWidths: List<Dp>,
    private val spacing: DataTableSpacing,
    private val horizontalScrollState: ScrollState,
    private val onPlayerClicked: (RosterTablePlayer) -> Unit,
    private val removeScoutPlayerClicked: (RosterTablePlayer) -> Unit
    ) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val tablePlayer = items[index]
        // animateItem is an extension on LazyItemScope, so the item scope is brought in with
        // with(scope) to animate the row as it moves or leaves the list.
        Column(
            modifier = with(scope) { Modifier.animateItem() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val columnAlignments: List<CellAlignment> = scoutTeamViewData.columnAlignments
            val showSchedule = scoutTeamViewData.showSchedule
            val sport = scoutTeamViewData.sport
            val userTeamId = scoutTeamViewData.userTeamId
            val lineupPoint = scoutTeamViewData.lineupPoint
            val isDailyLeague = scoutTeamViewData.isDailyLeague
            // True only for the row whose player id equals the id being removed, so only that row
            // shows its removal state.
            val isRemoving = tablePlayer.player?.id == removingPlayerId
            // Provider for the shared horizontal scroll state, kept across recompositions
            val scrollStateProvider = remember(horizontalScrollState) {
                { horizontalScrollState }
            }

            ScoutPlayerRow(
                tablePlayer = tablePlayer,
                columnWidths = columnWidths,
                spacing = spacing,
                columnAlignments = columnAlignments,
                horizontalScrollState = scrollStateProvider,
                sport = sport,
                userTeamId = userTeamId,
                lineupPoint = lineupPoint,
                showSchedule = showSchedule,
                isDailyLeague = isDailyLeague,
                isRemoving = isRemoving,
                onPlayerClicked = onPlayerClicked,
                removeScoutPlayerClicked = removeScoutPlayerClicked
            )
            // Divider count comes from scoutTeamPlayers, not items: with 3 players, rows 0 and 1
            // get a divider below them and row 2 does not.
            if (index < scoutTeamViewData.scoutTeamPlayers.size - 1) {
                FantasyDivider()
            }
        }
    }
}
