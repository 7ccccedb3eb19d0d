/*
 * Forwards each waiver rank UiState a flow emits to the fragment's updateWaiverRankUi on the
 * collecting coroutine.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

internal class WaiverRankUiCollector(
    private val fragment: AddDropSelectFragment
) : FlowCollector<UiState<WaiverRankViewData>> {
    override suspend fun emit(value: UiState<WaiverRankViewData>) {
        fragment.updateWaiverRankUi(value)
    }
}
