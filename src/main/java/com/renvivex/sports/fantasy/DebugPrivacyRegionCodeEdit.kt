package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Edit block for the debug privacy region code.
// Null code removes the key.
internal suspend fun debugPrivacyRegionCodeEdit(prefs: MutablePreferences, code: String?) {
    // Removing instead of storing leaves the key absent, so a later read returns null.
    if (code != null) {
        prefs[stringPreferencesKey("pref_debug_settings_privacy_region")] = code
    } else {
        prefs.remove(stringPreferencesKey("pref_debug_settings_privacy_region"))
    }
}
