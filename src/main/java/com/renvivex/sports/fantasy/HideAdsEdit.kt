package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

// Edit block for the debug hide-ads flag.
internal suspend fun hideAdsEdit(prefs: MutablePreferences, value: Boolean) {
    // Only sets the flag; clearing it means writing false, never removing.
    prefs[booleanPreferencesKey("pref_debug_settings_hide_ads")] = value
}
