/*
 * Passes every trade-players UiState the flow emits straight to the fragment's updatePlayersUi,
 * without filtering or transforming the value first.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

class TradePlayersUiCollector(
  private val fragment: TradeForFragment,
) : FlowCollector<UiState<TradePlayersViewData>> {
  override suspend fun emit(value: UiState<TradePlayersViewData>) {
    fragment.updatePlayersUi(value)
  }
}
