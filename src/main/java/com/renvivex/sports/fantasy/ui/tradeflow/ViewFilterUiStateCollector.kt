/*
 * Collects the view model's view filter state flow, handing each value to an emitter that updates
 * the fragment's filter UI.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

class ViewFilterUiStateCollector(
    private val fragment: TradeReviewFragment
) {
    suspend fun collect() {
        fragment.viewModel.viewFilterUiState.collect(ViewFilterUiStateEmitter(fragment))
    }
}
