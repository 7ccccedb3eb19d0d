/*
 * Stores or clears the user's birth date string in a DataStore preferences edit.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun setUserBirthDate(prefs: MutablePreferences, value: String?) {
    if (value != null) {
        prefs[stringPreferencesKey("pref_user_birthdate")] = value
    } else {
        // A null value removes the key instead of writing anything.
        prefs.remove(stringPreferencesKey("pref_user_birthdate"))
    }
}
