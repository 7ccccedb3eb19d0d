/*
 * Turns web view start and finish callbacks into Loading and Loaded events on a shared flow that
 * the screen collects.
 */
package com.renvivex.sports.fantasy.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class HelpCenterViewModel @Inject constructor() : ViewModel() {

    /**
     * With no replay or buffer, events emitted while nothing collects are lost, and emit waits for
     * active collectors.
     */
    private val _webViewEvents = MutableSharedFlow<WebViewEvent>()
    val webViewEvents: SharedFlow<WebViewEvent> = _webViewEvents

    fun onStarted() {
        viewModelScope.launch {
            _webViewEvents.emit(WebViewEvent.Loading)
        }
    }

    fun onLoaded() {
        viewModelScope.launch {
            _webViewEvents.emit(WebViewEvent.Loaded)
        }
    }
}
