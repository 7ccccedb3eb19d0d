/*
 * Stores a long ad refresh limit under its own key; passing null deletes the key entirely.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal fun MutablePreferences.setAdRefreshMax(value: Long?) {
    // Both branches must name the same key, or removal would miss the stored value.
    if (value != null) this[longPreferencesKey("ad_refresh_max")] = value
    else this.remove(longPreferencesKey("ad_refresh_max"))
}
