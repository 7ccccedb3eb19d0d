/*
 * Writes a team's sport and league id into a DataStore preferences edit as the current league
 * selection.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.renvivex.sports.fantasy.data.team.FantasyTeam

internal fun setFantasyTeam(prefs: MutablePreferences, value: FantasyTeam){
    // Null fields are stored as empty strings, so both keys are always written and never removed
    // here.
    prefs[stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_sport")] = value.sport ?: "" 
    prefs[stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_id")] = value.league_id ?: ""
}
