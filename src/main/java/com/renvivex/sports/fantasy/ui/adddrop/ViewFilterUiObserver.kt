/*
 * Collects the view model's viewFilterUiState flow into a ViewFilterUiCollector, and observe
 * suspends while collection runs.
 */
package com.renvivex.sports.fantasy.ui.adddrop

internal class ViewFilterUiObserver(
    private val fragment: AddDropSelectFragment
) {

    suspend fun observe() {
        fragment.viewModel.viewFilterUiState.collect(ViewFilterUiCollector(fragment))
    }
}
