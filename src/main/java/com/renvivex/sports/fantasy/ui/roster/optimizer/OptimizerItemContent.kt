/*
 * Draws one row of the optimizer's lazy list by index. The item at that position is cast to
 * OptimizerViewItem and shown as a section header, a player row or a divider.
 */
package com.renvivex.sports.fantasy.ui.roster.optimizer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.composables.FantasyDivider

class OptimizerItemContent(private val items: List<Any>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The list is typed List<Any>, so any entry that is not an OptimizerViewItem throws
        // ClassCastException here.
        val item = items[index] as OptimizerViewItem
        when(item) {
            is OptimizerViewItem.OptimizerRosterSection -> OptimizerSectionHeader(stringResource(id = R.string.lineup_optimizer_section_header), item.projection)
            is OptimizerViewItem.OptimizerPlayer -> OptimizerPlayerRow(item.isHighlighted, item.playerCellData, item.projectedPts, item.positionLabel)
            is OptimizerViewItem.Divider -> FantasyDivider()
        }
    }
}
