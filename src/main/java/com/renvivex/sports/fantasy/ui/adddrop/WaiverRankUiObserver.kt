/*
 * Collects the view model's waiverRankUiState flow into a WaiverRankUiCollector, and observe
 * suspends while collection runs.
 */
package com.renvivex.sports.fantasy.ui.adddrop

internal class WaiverRankUiObserver(
    private val fragment: AddDropSelectFragment
) {

    suspend fun observe() {
        fragment.viewModel.waiverRankUiState.collect(WaiverRankUiCollector(fragment))
    }
}
