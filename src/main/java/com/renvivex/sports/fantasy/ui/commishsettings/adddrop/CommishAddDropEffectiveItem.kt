/*
 * Places the effective-period and effective-date controls in a lazy list item, after 16dp of
 * vertical space, and passes both selection callbacks through unchanged.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.CommishAddDropEffectiveItem(
    addDropSummaryInfo: CommishAddDropSummaryViewData,
    onEffectivePeriodSelected: (position: Int) -> Unit,
    onEffectiveDateSelected: (date: String) -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    // Period choices arrive as an Int position and date choices as a String. Neither is checked
    // here.
    CommishToolsAddDropEffectiveComponent(
        addDropSummaryInfo = addDropSummaryInfo,
        onEffectivePeriodSelected = onEffectivePeriodSelected,
        onEffectiveDateSelected = onEffectiveDateSelected
    )
}
