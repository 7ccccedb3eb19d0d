/*
 * Lets the add/drop flow tell its host to close or that a transaction was submitted, emitting each
 * event on viewModelScope into a shared flow that collectors read through events.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.view.ToastInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AddDropFlowViewModel @Inject constructor() : ViewModel() {

    /**
     * With replay 0, an event emitted while nothing collects is not kept for later collectors.
     */
    private val _events = MutableSharedFlow<AddDropFlowEvent>(replay = 0)
    val events: SharedFlow<AddDropFlowEvent> = _events

    fun close() {
        viewModelScope.launch {
            _events.emit(AddDropFlowEvent.Close)
        }
    }

    fun notifyTransactionSubmitted(toastInfo: ToastInfo? = null) {
        viewModelScope.launch {
            _events.emit(AddDropFlowEvent.TransactionSubmitted(toastInfo))
        }
    }
}
