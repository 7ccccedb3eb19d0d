/*
 * Collects the view model's players UI state, passing each emission to updatePlayersUi.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

private suspend fun ReviewPendingTradeFragment.collectPlayersUiState() {
    viewModel.tradeReviewPlayersUiState.collect { state ->
        updatePlayersUi(state)
    }
}
