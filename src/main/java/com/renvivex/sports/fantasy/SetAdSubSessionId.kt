/*
 * Records the ad sub-session id as a string preference, with null meaning the key is removed.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setAdSubSessionId(value: String?) {
    // Removing on null leaves no leftover id behind.
    if (value != null) this[stringPreferencesKey("AD_SUBSES_ID")] = value
    else this.remove(stringPreferencesKey("AD_SUBSES_ID"))
}
