/*
 * Keeps the current tracking spec in a state flow, which holds null until updateTrackingSpec first
 * supplies one.
 */
package com.renvivex.sports.fantasy.ui.advice

import androidx.lifecycle.ViewModel
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.TrackingSpec
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TrackingHostViewModel @Inject constructor(val fantasyTeam: FantasyTeam?, val prefs: FantasySharedPref): ViewModel() {

    private val _trackingSpec: MutableStateFlow<TrackingSpec?> = MutableStateFlow(null)
    /**
     * Exposed read-only, so only this class can change the value.
     */
    val trackingSpec: StateFlow<TrackingSpec?> = _trackingSpec


    /**
     * Replaces the previous spec; a value equal to the current one emits nothing.
     */
    fun updateTrackingSpec(trackingSpec: TrackingSpec) {
        _trackingSpec.value = trackingSpec
    }
}
