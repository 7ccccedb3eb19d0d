/*
 * Collects the view-filter state, handing each emission to updateViewsFilterUi.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

internal suspend fun TradeAwayFragment.observeViewFilterUiState() {
    viewModel.viewFilterUiState.collect { state ->
        updateViewsFilterUi(state)
    }
}
