/*
 * Passes every view-filter UiState the flow emits straight to the fragment's updateViewsFilterUi,
 * without filtering or transforming the value first.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.ui.common.UiState

import kotlinx.coroutines.flow.FlowCollector

class ViewFilterUiCollector(
  private val fragment: TradeForFragment,
) : FlowCollector<UiState<ViewFilterViewData>> {
  override suspend fun emit(value: UiState<ViewFilterViewData>) {
    fragment.updateViewsFilterUi(value)
  }
}
