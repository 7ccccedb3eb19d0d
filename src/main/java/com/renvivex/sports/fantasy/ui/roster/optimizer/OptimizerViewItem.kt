package com.renvivex.sports.fantasy.ui.roster.optimizer

import com.renvivex.sports.fantasy.view.composables.PlayerCellData

/**
 * Closed set of row kinds, so the when in OptimizerItemContent must cover each case. Divider
 * carries no data.
 */
sealed class OptimizerViewItem {
    data class OptimizerRosterSection(val projection: String): OptimizerViewItem()
    data class OptimizerPlayer(val playerCellData: PlayerCellData, val isHighlighted: Boolean, val projectedPts: String, val positionLabel: String): OptimizerViewItem()
    object Divider: OptimizerViewItem()
}
