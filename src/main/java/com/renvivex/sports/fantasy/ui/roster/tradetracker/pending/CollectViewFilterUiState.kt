/*
 * Collects the view filter UI state, passing each emission to updateViewsFilterUi.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

private suspend fun ReviewPendingTradeFragment.collectViewFilterUiState() {
    viewModel.tradeReviewViewFilterUiState.collect { state ->
        updateViewsFilterUi(state)
    }
}
