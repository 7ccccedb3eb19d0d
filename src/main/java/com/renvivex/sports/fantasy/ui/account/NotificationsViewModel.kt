/*
 * Reads the user's stored fantasy teams from the DataStore held by FantasySharedPref and exposes
 * them as a list flow. Read errors on the preferences flow are replaced by empty preferences. Each
 * emission's JSON string is then parsed, sorted with toSortedList and placed after a default
 * FantasyTeam entry.
 */
package com.renvivex.sports.fantasy.ui.account

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.AndroidViewModel
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.team.toSortedList
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class NotificationsViewModel @Inject constructor(
    app: Application,
    val fantasySharedPref: FantasySharedPref,
) : AndroidViewModel(app) {

    // Any read failure falls back to empty preferences
    private val _fantasyTeams: Flow<Preferences> = fantasySharedPref.dataStore.data
        .catch { emit(emptyPreferences()) }

    val fantasyTeams: Flow<List<FantasyTeam>> = _fantasyTeams.map { preferences ->
        val dataString =
            preferences[stringPreferencesKey("pref_user_fantasy_teams")]
        val fantasyTeams = mutableListOf<FantasyTeam>()
        // A default-constructed FantasyTeam always comes first, so each emitted list holds at
        // least this entry, ahead of the sorted parsed teams.
        fantasyTeams.add(FantasyTeam())
        fantasyTeams.addAll(
            FantasyDataUtils.parseUserFantasyTeamsJson(dataString).toSortedList(fantasySharedPref)
        )
        fantasyTeams.toList()
    }

}
