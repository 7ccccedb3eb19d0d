package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class FantasySharedPref {

    /**
     * Every getter and setter reads this, so calling one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataStore: DataStore<Preferences>
        private set

    // ---- string keys ----
    private val KEY_THEME = stringPreferencesKey("pref_theme")
    /**
     * These strings name values already on disk; changing one, including the package prefix on the
     * two league keys, leaves the old value unread.
     */
    private val KEY_CUR_SELECTED_LEAGUE_SPORT = stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_sport")
    private val KEY_CUR_SELECTED_LEAGUE_ID = stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_id")
    private val KEY_DEFAULT_HOMEPAGE = stringPreferencesKey("pref_default_homepage")

    private val KEY_USER_FANTASY_TEAMS = stringPreferencesKey("pref_user_fantasy_teams")

    /**
     * runBlocking holds the calling thread until the read finishes; a missing snapshot or key
     * yields "System Default".
     */
    fun getTheme(): String = runBlocking {
        dataStore.data.firstOrNull()?.get(KEY_THEME) ?: "System Default"
    }
    fun setTheme(value: String) {
        // Returns only after the edit is written.
        runBlocking {
            dataStore.edit { it[KEY_THEME] = value }
        }
    }

    fun getCurrentSport(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(KEY_CUR_SELECTED_LEAGUE_SPORT)
    }
    // A null value clears the stored entry.
    fun setCurrentSport(sport: String?) {
        runBlocking {
            dataStore.edit { if (sport == null) it.remove(KEY_CUR_SELECTED_LEAGUE_SPORT) else it[KEY_CUR_SELECTED_LEAGUE_SPORT] = sport }
        }
    }

    fun getCurrentLeagueId(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(KEY_CUR_SELECTED_LEAGUE_ID)
    }
    // A null value clears the stored entry.
    fun setCurrentLeagueId(leagueId: String?) {
        runBlocking {
            dataStore.edit { if (leagueId == null) it.remove(KEY_CUR_SELECTED_LEAGUE_ID) else it[KEY_CUR_SELECTED_LEAGUE_ID] = leagueId }
        }
    }
    fun getDefaultHomePage(): String = runBlocking {
        dataStore.data.firstOrNull()?.get(KEY_DEFAULT_HOMEPAGE) ?: "Roster"
    }
    fun setDefaultHomePage(value: String) {
        runBlocking {
            dataStore.edit { it[KEY_DEFAULT_HOMEPAGE] = value }
        }
    }

    /**
     * Kept as raw text; nothing here parses or validates the JSON.
     */
    fun getUserFantasyTeamsJson(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(KEY_USER_FANTASY_TEAMS)
    }
    // A null value clears the stored entry.
    fun setUserFantasyTeamsJson(json: String?) {
        runBlocking {
            dataStore.edit { if (json == null) it.remove(KEY_USER_FANTASY_TEAMS) else it[KEY_USER_FANTASY_TEAMS] = json }
        }
    }
}
