/*
 * Lets a screen ask the messages flow to close by emitting a Close event that collectors of events
 * react to.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class LeagueMessagesFlowViewModel @Inject constructor() : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<LeagueMessagesFlowEvent>()
    val events: SharedFlow<LeagueMessagesFlowEvent> = _events

    fun close() {
        // Launched in viewModelScope because emit suspends; the launch is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            _events.emit(LeagueMessagesFlowEvent.Close)
        }
    }
}
