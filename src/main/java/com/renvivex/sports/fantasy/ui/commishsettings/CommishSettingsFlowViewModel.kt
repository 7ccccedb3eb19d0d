/*
 * Lets screens in the flow ask the host to close. close() emits Close from viewModelScope onto a
 * shared flow that the host fragment collects.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CommishSettingsFlowViewModel @Inject constructor() : ViewModel() {

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped, not
     * queued.
     */
    private val _events = MutableSharedFlow<CommishSettingsFlowEvent>()
    val events: SharedFlow<CommishSettingsFlowEvent> = _events

    fun close() {
        viewModelScope.launch { _events.emit(CommishSettingsFlowEvent.Close) }
    }
}
