/*
 * Wraps a deselect callback and one player as a no-argument function, so invoking it deselects
 * exactly that player.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import com.renvivex.sports.fantasy.view.composables.PlayerCellData

internal class CommishAddDropDeselectAction(
    private val deselectPlayer: (player: PlayerCellData) -> Unit,
    private val player: PlayerCellData
): Function0<Unit>{
    override fun invoke() {
        deselectPlayer(player)
    }
}
