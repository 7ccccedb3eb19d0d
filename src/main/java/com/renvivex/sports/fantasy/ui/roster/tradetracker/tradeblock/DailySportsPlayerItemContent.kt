/*
 * Draws one player card in a lazy row with DailySportsPlayerOnTheBlockItem, passing both click
 * callbacks through unchanged, then an 8dp spacer unless the card is last.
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

private class DailySportsPlayerItemContent(
    private val items: List<PlayerOnTheBlockViewItem>,
    private val onPlayerClicked: (String, String) -> Unit,
    private val onTradeClicked: (String, String) -> Unit,
    private val sectionViewData: PlayersOnTheBlockSectionViewData
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val player = items[index]
        DailySportsPlayerOnTheBlockItem(
            player = player,
            onPlayerClicked = onPlayerClicked,
            onTradeClicked = onTradeClicked,
        )
        // Last is judged by the size of filteredPlayersOnTheBlock; with 3 players, indices 0 and 1
        // get a spacer and index 2 none.
        if (index < sectionViewData.filteredPlayersOnTheBlock.size - 1) Spacer(
            modifier = Modifier.width(8.dp)
        )
    }
}
