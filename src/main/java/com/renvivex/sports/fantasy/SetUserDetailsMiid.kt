/*
 * Stores or clears the user's miId string in a DataStore preferences edit.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun setUserDetailsMiid(prefs: MutablePreferences, value: String?) {
    if (value != null) {
        prefs[stringPreferencesKey("pref_user_details_miId")] = value 
    } else {
        // Passing null removes the key rather than storing a value.
        prefs.remove(stringPreferencesKey("pref_user_details_miId"))
    }
}
