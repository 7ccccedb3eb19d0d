/*
 * Records the sport of the selected league as a string preference, deleting the key when the sport
 * is null.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setCurrentSport(sport: String?) {
    // This uses the same null-means-remove rule as the league id, so the two can be cleared
    // together.
    if (sport != null) this[stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_sport")] = sport
    else this.remove(stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_sport"))
}
