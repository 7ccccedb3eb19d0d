/*
 * Stores or clears the user's fantasy team order string in a DataStore preferences edit.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun setUserFantasyTeamsOrder(prefs: MutablePreferences, value: String?) {
    if (value != null) {
        prefs[stringPreferencesKey("pref_user_fantasy_teams_order")] = value
    } else {
        // Passing null removes the key, so later reads find no stored order.
        prefs.remove(stringPreferencesKey("pref_user_fantasy_teams_order"))
    }
}
