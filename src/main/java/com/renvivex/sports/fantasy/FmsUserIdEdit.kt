package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

// Edit block for the FMS user id.
internal suspend fun fmsUserIdEdit(prefs: MutablePreferences, value: String) {
    // Takes only non-null values; unlike the UID2 edit, this never removes the key.
    prefs[PreferencesKeys.stringKey("pref_fms_userid")] = value
}
