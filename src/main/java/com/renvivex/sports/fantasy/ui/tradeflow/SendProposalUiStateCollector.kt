/*
 * Collects the view model's send-proposal state flow into an emitter that calls the fragment's
 * updateButton. It suspends until the flow completes or the coroutine is cancelled.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

class SendProposalUiStateCollector(
    private val fragment: TradeReviewFragment
) {
    suspend fun collect() {
        fragment.viewModel.sendProposalUiState.collect(SendProposalUiStateEmitter(fragment))
    }
}
