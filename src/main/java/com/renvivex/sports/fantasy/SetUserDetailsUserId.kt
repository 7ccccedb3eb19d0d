/*
 * Stores or clears the user's id string in a DataStore preferences edit.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun setUserDetailsUserId(prefs: MutablePreferences, value: String?) {
    if (value != null) {
        prefs[stringPreferencesKey("pref_user_details_user_id")] = value 
    } else {
        // Passing null removes the key, so later reads find no stored value.
        prefs.remove(stringPreferencesKey("pref_user_details_user_id"))
    }
}
