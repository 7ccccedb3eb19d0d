/*
 * Forwards each send-proposal value, a UiState of String, to the fragment's updateButton in
 * emission order, without filtering.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

class SendProposalUiStateEmitter(
    private val fragment: TradeReviewFragment
) : FlowCollector<UiState<String>> {

    override suspend fun emit(value: UiState<String>) {
        fragment.updateButton(value)
    }
}
