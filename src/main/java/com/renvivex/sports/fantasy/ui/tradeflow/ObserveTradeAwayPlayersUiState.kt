/*
 * Collects the trade-away players state, handing each emission to updatePlayersUi.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

internal suspend fun TradeAwayFragment.observeTradeAwayPlayersUiState() {
    viewModel.tradeAwayPlayersUiState.collect { state ->
        updatePlayersUi(state)
    }
}
