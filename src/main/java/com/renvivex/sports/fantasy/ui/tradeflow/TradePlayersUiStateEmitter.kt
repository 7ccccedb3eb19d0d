/*
 * Passes each UiState of TradePlayersViewData from the collected flow to the fragment's
 * updatePlayersUi. The next value is handled only after that call returns.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

class TradePlayersUiStateEmitter(
    private val fragment: TradeReviewFragment
) : FlowCollector<UiState<TradePlayersViewData>> {

    override suspend fun emit(value: UiState<TradePlayersViewData>) {
        fragment.updatePlayersUi(value)
    }
}
