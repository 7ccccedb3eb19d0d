/*
 * Routes each UiState of ViewFilterViewData from the collected flow to the fragment's
 * updateViewsFilterUi. The next value is handled only after that call returns.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

class ViewFilterUiStateEmitter(
    private val fragment: TradeReviewFragment
) : FlowCollector<UiState<ViewFilterViewData>> {

    override suspend fun emit(value: UiState<ViewFilterViewData>) {
        fragment.updateViewsFilterUi(value)
    }
}
