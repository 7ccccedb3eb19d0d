package com.renvivex.sports.fantasy.ui.tradeflow

// StateFlow collection never completes normally.
internal suspend fun TradeForFragment.collectTradePlayersUi() {
  // Suspends until the calling coroutine is cancelled.
  viewModel.tradeForPlayersUiState.collect(TradePlayersUiCollector(this))
}
