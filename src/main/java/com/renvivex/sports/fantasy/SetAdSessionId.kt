/*
 * Sets the ad session id string in a preferences edit, and clears that key when the value is null.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setAdSessionId(value: String?) {
    // Null removes the entry rather than storing anything.
    if (value != null) this[stringPreferencesKey("AD_SESSION_ID")] = value
    else this.remove(stringPreferencesKey("AD_SESSION_ID"))
}
