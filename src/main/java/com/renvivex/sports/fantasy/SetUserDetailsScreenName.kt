/*
 * Stores or clears the user's screen name string in a DataStore preferences edit.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun setUserDetailsScreenName(prefs: MutablePreferences, value: String?) {
    if (value != null) {
        prefs[stringPreferencesKey("pref_user_details_screen_name")] = value 
    } else {
        // Passing null removes the key, so later reads find no stored value.
        prefs.remove(stringPreferencesKey("pref_user_details_screen_name"))
    }
}
