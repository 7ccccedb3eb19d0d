package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

// Edit block for the debug privacy region code.
// Null code removes the key.
internal suspend fun debugPrivacyRegionCodeEdit(prefs: MutablePreferences, code: String?) {
    // Removing instead of storing leaves the key absent, so a later read returns null.
    if (code != null) {
        prefs[PreferencesKeys.stringKey("pref_debug_settings_privacy_region")] = code
    } else {
        prefs.remove(PreferencesKeys.stringKey("pref_debug_settings_privacy_region"))
    }
}
