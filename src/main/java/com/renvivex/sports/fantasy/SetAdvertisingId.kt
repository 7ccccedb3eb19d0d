package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal fun MutablePreferences.setAdvertisingId(advertisingId: String?) {
    // Null deletes the stored advertising id; any non-null value overwrites it.
    if (advertisingId != null) this[PreferencesKeys.stringKey("pref_advertising_id")] = advertisingId
    else this.remove(PreferencesKeys.stringKey("pref_advertising_id"))
}
