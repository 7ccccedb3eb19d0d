/*
 * Passes one-off lobby signals to observers: close and notifyLoginSuccessful each launch a
 * viewModelScope coroutine that emits into the shared flow exposed as events.
 */
package com.renvivex.sports.fantasy.ui.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LobbyFlowViewModel @Inject constructor() : ViewModel() {
    /**
     * With the default settings of no replay and no buffer, an event emitted while nothing is
     * collecting is dropped rather than stored.
     */
    private val _events = MutableSharedFlow<LobbyFlowEvent>()
    val events: SharedFlow<LobbyFlowEvent> = _events

    fun close(addDelay: Boolean = false) {
        viewModelScope.launch {
            if (addDelay) {
                delay(250L)
            }
            _events.emit(LobbyFlowEvent.Close)
        }
    }

    fun notifyLoginSuccessful() {
        viewModelScope.launch {
            _events.emit(LobbyFlowEvent.UserLoggedIn)
        }
    }
}
