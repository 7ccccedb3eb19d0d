package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

// Accessors and mutators for the video debugging flag, the lobby worker timestamp,
// the "include create league" flag, the dismissed league setup keys, and the
// draft sounds flag, all backed by the DataStore preferences.
class FantasySharedPref(
    val dataStore: DataStore<Preferences>,
) {
    /**
     * These string names identify the stored entries, so renaming one makes previously saved
     * values unreadable under the new key.
     */
    companion object {
        private val KEY_IS_VIDEO_DEBUGGING_ENABLED =
            booleanPreferencesKey("pref_debug_settings_video_debugging_enabled")
        private val KEY_INCLUDE_CREATE_LEAGUE_IN_LOBBY = booleanPreferencesKey("include_create_league_in_lobby_myteams")
        private val KEY_LOBBY_WORKER_LAST_UPDATE_TIMESTAMP = longPreferencesKey("pref_lobby_worker_last_update_timestamp")
        private val KEY_DISMISSED_LEAGUE_SETUP_KEYS = stringSetPreferencesKey("pref_dismissed_league_setup_keys")
        private val KEY_DRAFT_SOUNDS_ENABLED = booleanPreferencesKey("pref_draft_sounds_enabled")
    }

    @Throws(InterruptedException::class)
    fun isVideoDebuggingEnabled(): Boolean {
        // Blocks the calling thread until DataStore emits its first value, and falls back to false
        // when no value is stored.
        return runBlocking {
            dataStore.data.firstOrNull()?.get(KEY_IS_VIDEO_DEBUGGING_ENABLED) ?: false
        }
    }

    @Throws(InterruptedException::class)
    fun setVideoDebuggingEnabled(enabled: Boolean) {
        runBlocking {
            dataStore.edit { it[KEY_IS_VIDEO_DEBUGGING_ENABLED] = enabled }
        }
    }

    @Throws(InterruptedException::class)
    fun getLobbyWorkerLastUpdateTimestamp(): Long {
        return runBlocking {
            // Returns 0 when no update has been recorded yet.
            dataStore.data.firstOrNull()?.get(KEY_LOBBY_WORKER_LAST_UPDATE_TIMESTAMP) ?: 0L
        }
    }

    @Throws(InterruptedException::class)
    fun setLobbyWorkerLastUpdateTimestamp(value: Long) {
        runBlocking {
            dataStore.edit { it[KEY_LOBBY_WORKER_LAST_UPDATE_TIMESTAMP] = value }
        }
    }

    // Defaults to true when the flag has never been stored
    fun getIncludeCreateLeagueInLobbyMyTeams(): Boolean {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(KEY_INCLUDE_CREATE_LEAGUE_IN_LOBBY) ?: true
        }
    }

    fun setIncludeCreateLeagueInLobbyMyTeams(value: Boolean) {
        runBlocking {
            dataStore.edit { it[KEY_INCLUDE_CREATE_LEAGUE_IN_LOBBY] = value }
        }
    }

    private fun getDismissedLeagueSetupKeys(): List<String> {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(KEY_DISMISSED_LEAGUE_SETUP_KEYS)?.toList() ?: emptyList()
        }
    }

    private fun setDismissedLeagueSetupKeys(keys: List<String>) {
        runBlocking {
            // Converting to a set drops duplicate keys and gives no order guarantee.
            dataStore.edit { it[KEY_DISMISSED_LEAGUE_SETUP_KEYS] = keys.toSet() }
        }
    }

    fun hasLeagueSetupKeyBeenDismissed(key: String): Boolean {
        val dismissedKeys = getDismissedLeagueSetupKeys()
        return dismissedKeys.contains(key)
    }

    /**
     * Two separate DataStore calls, one to read and one to write. The stored set collapses
     * duplicates, so adding a key that is already dismissed rewrites the same set.
     */
    fun addToDismissedLeagueSetupKeys(key: String) {
        val dismissedKeys = getDismissedLeagueSetupKeys()
        val newList = dismissedKeys.toMutableList()
        newList.add(key)
        setDismissedLeagueSetupKeys(newList)
    }

    /**
     * Defaults to true when the flag has never been stored.
     */
    fun getDraftSoundsEnabled(): Boolean = runBlocking {
        dataStore.data.firstOrNull()?.get(KEY_DRAFT_SOUNDS_ENABLED) ?: true
    }
}
