/*
 * Collects the trade decision UI state, passing each emission to handleTradeDecisionState.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

private suspend fun ReviewPendingTradeFragment.collectTradeDecisionUiState() {
    viewModel.tradeDecisionUiState.collect { state ->
        handleTradeDecisionState(state)
    }
}
