package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Edit block for the FMS user id.
internal suspend fun fmsUserIdEdit(prefs: MutablePreferences, value: String) {
    // Takes only non-null values; unlike the UID2 edit, this never removes the key.
    prefs[stringPreferencesKey("pref_fms_userid")] = value
}
