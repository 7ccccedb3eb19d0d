/*
 * Events the trade flow emits: close it, or report a submitted transaction with an optional toast.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.view.ToastInfo

sealed class TradeFlowEvent {
  data object Close : TradeFlowEvent()
  data class TransactionSubmitted(val toastInfo: ToastInfo? = null) : TradeFlowEvent()
}
