package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Edit block for the FMS UID2 advertising id.
// Null value removes the key.
internal suspend fun fmsUid2Edit(prefs: MutablePreferences, value: String?) {
    // Null removes the stored id, so no stale value remains after clearing.
    if (value != null) {
        prefs[stringPreferencesKey("pref_fms_uid2")] = value
    } else {
        prefs.remove(stringPreferencesKey("pref_fms_uid2"))
    }
}
