package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal fun MutablePreferences.setAdRefreshMax(value: Long?) {
    // Null deletes the stored maximum instead of writing a placeholder value.
    if (value != null) this[PreferencesKeys.longKey("ad_refresh_max")] = value
    else this.remove(PreferencesKeys.longKey("ad_refresh_max"))
}
