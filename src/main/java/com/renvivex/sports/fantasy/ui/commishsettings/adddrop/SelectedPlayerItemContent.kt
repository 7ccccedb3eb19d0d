/*
 * Draws the selected player at index as a SelectedPlayersRow. The row is padded and animated
 * inside its lazy item, with a grouped border based on its position in the list, and its remove
 * action deselects that player.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.PlayerCellData

// region Sub-composables

@Composable
private fun SelectedPlayerItemContent(
    items: List<PlayerCellData>,
    allPlayers: List<PlayerCellData>,
    deselectPlayer: (PlayerCellData) -> Unit,
    scope: LazyItemScope,
    index: Int
) {
        val player = items[index]
        val isFirst = index == 0
        // For a one-item list, index 0 is both first and last, so drawGroupedBorder receives true
        // for both flags.
        val isLast = index == items.lastIndex
        // The scope is needed here because animateItem is only available in LazyItemScope.
        val borderModifier = with(scope) {
            Modifier
                .padding(horizontal = 16.dp)
                .animateItem()
        }.drawGroupedBorder(isFirst, isLast, cornerRadius = 28.dp, strokeWidth = 0.5f.dp, color = FantasyTheme.colors.border)

        // Keying on the callback and player reuses the same lambda across recompositions until
        // either one changes.
        val onRemove = remember(deselectPlayer, player) {
            { deselectPlayer(player) }
        }
        SelectedPlayersRow(
            player = player,
            modifier = borderModifier,
            onDeselect = onRemove
        )
}

// endregion Sub-composables
