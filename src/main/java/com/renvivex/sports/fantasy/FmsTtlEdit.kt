package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

// Edit block for the FMS TTL.
internal suspend fun fmsTtlEdit(prefs: MutablePreferences, value: Long) {
    // The key name and long type must match wherever this is read.
    prefs[longPreferencesKey("pref_fms_ttl")] = value
}
