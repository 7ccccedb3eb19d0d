/*
 * Draws one team row of a lazy list from the team item at the given index and forwards the
 * player-click callback to TeamBlockRow.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvivex.sports.fantasy.ui.roster.tradetracker.TeamRowViewItem
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeBlocksViewData
import com.renvivex.sports.fantasy.view.composables.FantasyDivider

class TradeBlocksTeamItem(
    private val items: List<TeamRowViewItem>,
    private val onPlayerClicked: (String, String) -> Unit,
    private val viewData: TradeBlocksViewData
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        with(scope) {
            TeamBlockRow(viewItem = item, onPlayerClicked = onPlayerClicked)

            // The divider count follows the size of opponentsTeamRow; with 5 rows, indexes 0 to 3
            // get a divider.
            if (index < viewData.teamRowsSectionViewData.opponentsTeamRow.size - 1) {
                FantasyDivider()
            }
        }
    }
}
