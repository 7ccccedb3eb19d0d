/*
 * Passes every team-filter UiState the flow emits straight to the fragment's updateTeamFilterUi,
 * without filtering or transforming the value first.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

class TeamFilterUiCollector(
  private val fragment: TradeForFragment,
) : FlowCollector<UiState<TeamFilterViewData>> {
  override suspend fun emit(value: UiState<TeamFilterViewData>) {
    fragment.updateTeamFilterUi(value)
  }
}
