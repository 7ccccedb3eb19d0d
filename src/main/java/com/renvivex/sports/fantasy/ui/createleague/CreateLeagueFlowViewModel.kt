/*
 * Lets the create-league flow ask its host to close by emitting a one-off Close event on a shared
 * flow, optionally after a short pause.
 */
package com.renvivex.sports.fantasy.ui.createleague

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CreateLeagueFlowViewModel @Inject constructor() : ViewModel() {
    /**
     * With no replay or buffer, a Close emitted while nothing collects is dropped, not queued.
     */
    private val _events = MutableSharedFlow<CreateLeagueFlowEvent>()
    val events: SharedFlow<CreateLeagueFlowEvent> = _events
    
    fun close(addDelay: Boolean = false) {
        viewModelScope.launch {
            if (addDelay) delay(250)
            _events.emit(CreateLeagueFlowEvent.Close)
        }
    }
}
