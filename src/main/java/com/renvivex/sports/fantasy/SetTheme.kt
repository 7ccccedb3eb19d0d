/*
 * Stores the theme string under one key of a DataStore preferences edit, replacing any earlier
 * value.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun setTheme(prefs: MutablePreferences, value: String){
    prefs[stringPreferencesKey("pref_theme")] = value 
}
