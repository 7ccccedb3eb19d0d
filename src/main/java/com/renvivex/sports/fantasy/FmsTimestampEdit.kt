/*
 * Stores the given Long as the FMS timestamp, overwriting any earlier value; this edit never
 * removes the key.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

// Edit block for the FMS timestamp.
internal suspend fun fmsTimestampEdit(prefs: MutablePreferences, value: Long) {
    // Keys match by name, so this new key object reaches the same stored entry on every call.
    prefs[longPreferencesKey("pref_fms_timestamp")] = value
}
