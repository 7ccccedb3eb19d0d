package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

// Edit block for the dismissed league setup keys, stored as a string set.
internal suspend fun dismissedLeagueSetupKeysEdit(prefs: MutablePreferences, value: List<String>) {
    // toSet drops duplicates and list order; e.g. [a, b, a] stores {a, b}.
    prefs[stringSetPreferencesKey("pref_dismissed_league_setup_keys")] = value.toSet()
}
