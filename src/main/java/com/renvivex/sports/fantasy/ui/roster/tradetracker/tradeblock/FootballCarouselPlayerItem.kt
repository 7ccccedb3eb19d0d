/*
 * Draws one player card in a lazy horizontal carousel: it takes the player at the given index and
 * passes both click callbacks unchanged to FootballPlayerOnTheBlockItem. An 8.dp spacer follows
 * every card except the last, so the gaps sit only between cards.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayerOnTheBlockViewItem
import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayersOnTheBlockSectionViewData

class FootballCarouselPlayerItem(
    private val items: List<PlayerOnTheBlockViewItem>,
    private val onPlayerClicked: (String, String) -> Unit,
    private val onTradeClicked: (String, String) -> Unit,
    private val sectionViewData: PlayersOnTheBlockSectionViewData
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        with(scope) {
            FootballPlayerOnTheBlockItem(item, onPlayerClicked, onTradeClicked)

            // The last card is found from the size of the section's filteredPlayersOnTheBlock;
            // with 3 players, only index 2 gets no spacer.
            if (index < sectionViewData.filteredPlayersOnTheBlock.size - 1) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
