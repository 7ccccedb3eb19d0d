/*
 * Stores the currently selected league id as a string preference, and clears that key when given
 * null.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setCurrentLeagueId(leagueId: String?) {
    // Null removes the key instead of writing an empty value, so no league stays selected.
    if (leagueId != null) this[stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_id")] = leagueId
    else this.remove(stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_id"))
}
