package com.renvivex.sports.fantasy.ui.tradeflow

// StateFlow collection never completes normally.
internal suspend fun TradeForFragment.collectTeamFilterUi() {
  // Only cancelling the calling coroutine ends this suspending call.
  viewModel.teamFilterUiState.collect(TeamFilterUiCollector(this))
}
