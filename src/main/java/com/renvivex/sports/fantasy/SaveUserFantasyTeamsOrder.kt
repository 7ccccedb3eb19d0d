package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

// Stores the team order as a comma-separated string; a null order clears the stored value.
suspend fun saveUserFantasyTeamsOrder(
    userFantasyTeamsOrder: List<String>?,
    pref: FantasySharedPref
): Preferences {
    // For example, ["12", "7"] is stored as "12,7". An empty list stores an empty string instead
    // of removing the key.
    val joined = userFantasyTeamsOrder?.joinToString(",")
    return pref.dataStore.edit { preferences ->
        val key = stringPreferencesKey("pref_user_fantasy_teams_order")
        if (joined != null) {
            preferences[key] = joined
        } else {
            preferences.remove(key)
        }
    }
}
