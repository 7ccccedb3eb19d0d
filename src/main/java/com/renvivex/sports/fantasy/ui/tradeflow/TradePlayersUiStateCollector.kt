/*
 * Collects the view model's trade players state flow into an emitter that updates the fragment's
 * player UI. It suspends until the flow completes or the coroutine is cancelled.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

class TradePlayersUiStateCollector(
    private val fragment: TradeReviewFragment
) {
    suspend fun collect() {
        fragment.viewModel.tradeReviewPlayersUiState.collect(
            TradePlayersUiStateEmitter(fragment)
        )
    }
}
