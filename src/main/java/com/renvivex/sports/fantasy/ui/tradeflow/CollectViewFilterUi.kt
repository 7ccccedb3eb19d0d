package com.renvivex.sports.fantasy.ui.tradeflow

// StateFlow collection never completes normally.
internal suspend fun TradeForFragment.collectViewFilterUi() {
  // Returns only when the calling coroutine is cancelled.
  viewModel.viewFilterUiState.collect(ViewFilterUiCollector(this))
}
