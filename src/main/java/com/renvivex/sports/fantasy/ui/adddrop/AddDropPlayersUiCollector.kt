/*
 * Forwards each add/drop players UiState that a flow emits to the fragment's updatePlayersUi,
 * running on whichever coroutine collects the flow.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

internal class AddDropPlayersUiCollector(
    private val fragment: AddDropSelectFragment
) : FlowCollector<UiState<AddDropPlayersViewData>> {
    override suspend fun emit(value: UiState<AddDropPlayersViewData>) {
        fragment.updatePlayersUi(value)
    }
}
