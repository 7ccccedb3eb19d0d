/*
 * Puts the advertising id into a preferences edit, or removes that key when the id is null.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setAdvertisingId(advertisingId: String?) {
    // Null deletes the entry, so a later read finds the key absent.
    if (advertisingId != null) this[stringPreferencesKey("pref_advertising_id")] = advertisingId
    else this.remove(stringPreferencesKey("pref_advertising_id"))
}
