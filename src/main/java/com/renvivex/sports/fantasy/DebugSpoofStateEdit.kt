package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Edit block for the debug spoof state.
// Null state removes the key.
internal suspend fun debugSpoofStateEdit(prefs: MutablePreferences, state: String?) {
    // Null clears any earlier spoof state; removing a key that is absent changes nothing.
    if (state != null) {
        prefs[stringPreferencesKey("pref_debug_settings_spoof_state")] = state
    } else {
        prefs.remove(stringPreferencesKey("pref_debug_settings_spoof_state"))
    }
}
