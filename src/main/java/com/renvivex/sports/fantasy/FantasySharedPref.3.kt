package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString

class FantasySharedPref(
    val dataStore: DataStore<Preferences>
) {

    /**
     * Stores commissioner review add/drop filter preference as a comma-separated list.
     * Each item in the list is a key-value pair, where the key is a composite key of sport name
     * and league ID, and the value is the filter.
     */
    val commishReviewAddDropFilterPref: String?
        get() = runBlocking {
            // Blocks the calling thread until DataStore emits its first snapshot; a missing key or
            // blank string falls through to "PRIORITY".
            val raw = dataStore.data.firstOrNull()
                ?.get(PreferencesKeys.stringKey("pref_user_commish_review_filter"))
            raw?.takeIf { it.isNotBlank() }
                ?.split(",")?.associate {
                    // Each entry must read "key=value", so neither keys nor filter values may
                    // contain "," or "="; the key is "sport:leagueId" for the current selection.
                    val keyValue = it.split("=")
                    keyValue[0] to keyValue[1]
                }?.get("$currentSport:$currentLeagueId")
                ?: "PRIORITY"
        }

    fun setCommishReviewAddDropFilterPref(commishReviewAddDropFilterPref: String?) {
        runBlocking {
            val filter = dataStore.data.firstOrNull()
                ?.get(PreferencesKeys.stringKey("pref_user_commish_review_filter"))
                ?.run { split(",").associate { val (k, v) = it.split("="); k to v } }
                ?.toMutableMap() ?: mutableMapOf()
            // A null filter is stored as "PRIORITY", the same default the getter returns.
            filter["$currentSport:$currentLeagueId"] = commishReviewAddDropFilterPref
                ?: "PRIORITY"
            // Map.Entry.toString gives "key=value", so two entries join as e.g.
            // "a:1=PRIORITY,b:2=X", the format the getter parses.
            val joined = filter.entries.joinToString(",")
            dataStore.edit { prefs ->
                prefs[PreferencesKeys.stringKey("pref_user_commish_review_filter")] = joined
            }
        }
    }

    /**
     * Stores the user's fantasy team order as a comma-separated list.
     */
    fun getUserFantasyTeamsOrder(): List<String>? = runBlocking {
        dataStore.data.firstOrNull()
            ?.get(PreferencesKeys.stringKey("pref_user_fantasy_teams_order"))
            ?.takeIf { it.isNotEmpty() }?.split(",")?.takeIf { it.isNotEmpty() }
    }

    /**
     * A null list is stored as an empty string, which getUserFantasyTeamsOrder reads back as null.
     */
    fun setUserFantasyTeamsOrder(teamIds: List<String>?) {
        runBlocking {
            dataStore.edit { prefs ->
                prefs[PreferencesKeys.stringKey("pref_user_fantasy_teams_order")] =
                    teamIds?.joinToString(",") ?: ""
            }
        }
    }

    fun setFantasyTeam(fantasyTeam: FantasyTeam) {
        runBlocking {
            dataStore.edit { prefs ->
                prefs[PreferencesKeys.stringKey("pref_fantasy_team")] = mfJson.encodeToString(fantasyTeam)
            }
        }
    }

    /**
     * Returns 0 when no TTL has been stored.
     */
    fun getFmsTtl(): Long = runBlocking {
        dataStore.data.firstOrNull()?.get(PreferencesKeys.longKey("pref_fms_ttl")) ?: 0L
    }

    fun setFmsTtl(value: Long) {
        runBlocking {
            dataStore.edit { prefs -> prefs[PreferencesKeys.longKey("pref_fms_ttl")] = value }
        }
    }

    fun getFmsTimestamp(): Long = runBlocking {
        dataStore.data.firstOrNull()?.get(PreferencesKeys.longKey("pref_fms_timestamp")) ?: 0L
    }

    fun setFmsTimestamp(value: Long) {
        runBlocking {
            dataStore.edit { prefs -> prefs[PreferencesKeys.longKey("pref_fms_timestamp")] = value }
        }
    }
}
