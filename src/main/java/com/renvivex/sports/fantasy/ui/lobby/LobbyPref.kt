/*
 * Caches three lobby JSON payloads as strings in a Preferences DataStore, with one key for each
 * payload. Each accessor wraps its DataStore call in runBlocking, so the calling thread waits
 * until the read or write finishes. Setters treat null as a request to delete the key, so a later
 * read returns null.
 */
package com.renvivex.sports.fantasy.ui.lobby

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Pref util class that stores the *Lobby* related API response payload json strings locally
 *  1) read the stored json string
 *  2) update the stored json using new json string
 *  3) clear the stored json and reset to null
 */
class LobbyPref(
    val dataStore: DataStore<Preferences>
) {

    /**
     * Each name is rebuilt into a preferences key on every call, which works because keys with the
     * same name compare equal.
     */
    private val PREF_MY_SCORES = "pref_my_scores"
    private val PREF_SPORT_SEASON = "pref_sport_season"
    private val PREF_MORE_APPS = "pref_more_apps"


    /**
     * Reads only the current snapshot and returns null when the key is absent or the flow ends
     * without emitting.
     */
    fun getMyScoresJson(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_MY_SCORES))
    }

    fun setMyScoresJson(myScoresJson: String?) {
        runBlocking {
            dataStore.edit {
                // For example, "[]" is stored as given, while null removes the entry instead of
                // storing a null value.
                if (myScoresJson != null) {
                    it[stringPreferencesKey(PREF_MY_SCORES)] = myScoresJson
                } else {
                    it.remove(stringPreferencesKey(PREF_MY_SCORES))
                }
            }
        }
    }

    fun getSportSeasonJson(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_SPORT_SEASON))
    }

    @Throws(InterruptedException::class)
    fun setSportSeasonJson(sportSeasonJson: String?) {
        runBlocking {
            dataStore.edit {
                if (sportSeasonJson != null) {
                    it[stringPreferencesKey(PREF_SPORT_SEASON)] = sportSeasonJson
                } else {
                    it.remove(stringPreferencesKey(PREF_SPORT_SEASON))
                }
            }
        }
    }

    fun getMoreAppsJson(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_MORE_APPS))
    }

    fun setMoreAppsJson(moreAppsJson: String?) {
        runBlocking {
            dataStore.edit {
                if (moreAppsJson != null) {
                    it[stringPreferencesKey(PREF_MORE_APPS)] = moreAppsJson
                } else {
                    it.remove(stringPreferencesKey(PREF_MORE_APPS))
                }
            }
        }
    }

    // --- clear data/cache --- //

    fun clearMyScores() = setMyScoresJson(null)

    /**
     * Wipes every entry in this DataStore, not only these three keys.
     */
    fun clear() {
        runBlocking {
            dataStore.edit { it.clear() }
        }
    }
}
