/*
 * Forwards each view filter UiState, whose data type comes from the tradeflow package, to the
 * fragment's updateViewsFilterUi on the collecting coroutine.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.tradeflow.ViewFilterViewData

import kotlinx.coroutines.flow.FlowCollector

internal class ViewFilterUiCollector(
    private val fragment: AddDropSelectFragment
) : FlowCollector<UiState<ViewFilterViewData>> {
    override suspend fun emit(value: UiState<ViewFilterViewData>) {
        fragment.updateViewsFilterUi(value)
    }
}
