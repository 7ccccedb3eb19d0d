/*
 * Sends one-shot events from the league settings flow to the fragment that hosts it.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LeagueSettingsFlowViewModel @Inject constructor() : ViewModel() {
    private val _events = MutableSharedFlow<LeagueSettingsFlowEvent>()
    val events: SharedFlow<LeagueSettingsFlowEvent> = _events

    /**
     * Launches in viewModelScope because emit suspends; with no replay or buffer, only collectors
     * active at that moment receive the event.
     */
    fun close() {
        viewModelScope.launch {
            _events.emit(LeagueSettingsFlowEvent.Close)
        }
    }
}
