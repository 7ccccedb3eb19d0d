/*
 * Subscribes the fragment to the view model's players UiState flow, and observe stays suspended
 * while collection runs.
 */
package com.renvivex.sports.fantasy.ui.adddrop

internal class AddDropPlayersUiObserver(
    private val fragment: AddDropSelectFragment
) {

    suspend fun observe() {
        fragment.viewModel.addDropPlayersUiState.collect(AddDropPlayersUiCollector(fragment))
    }
}
