/*
 * Sends one-off close and transaction-submitted events to observers, each emitted in its own
 * coroutine on viewModelScope through a shared flow that is exposed read-only as events.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.view.ToastInfo
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TradeFlowViewModel @Inject constructor() : ViewModel() {
    /**
     * It has no replay or buffer, so an event emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<TradeFlowEvent>()
    val events: SharedFlow<TradeFlowEvent> = _events

    fun close() {
        viewModelScope.launch {
            _events.emit(TradeFlowEvent.Close)
        }
    }

    fun notifyTransactionSubmitted(toastInfo: ToastInfo? = null) {
        viewModelScope.launch {
            _events.emit(TradeFlowEvent.TransactionSubmitted(toastInfo))
        }
    }
}
