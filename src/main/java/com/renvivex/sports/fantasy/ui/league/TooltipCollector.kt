/*
 * Copies each Boolean from the collected flow into the shared tooltip state, so the latest
 * emission decides visibility.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class TooltipCollector(val showTooltipState: MutableState<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        showTooltipState.value = value
    }
}
