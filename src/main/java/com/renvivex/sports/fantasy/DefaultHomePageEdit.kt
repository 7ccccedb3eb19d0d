package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Edit block for the default home page.
internal suspend fun defaultHomePageEdit(prefs: MutablePreferences, value: String) {
    // Overwrites any previous value; an empty string is stored as given.
    prefs[stringPreferencesKey("pref_default_homepage")] = value
}
