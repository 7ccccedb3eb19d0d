/*
 * Sets the boolean at include_create_league_in_lobby_myteams; each call overwrites the previous
 * value, so the last write wins.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.includeCreateLeagueInLobbyMyTeamsEdit(value: Boolean) {
    this[booleanPreferencesKey("include_create_league_in_lobby_myteams")] = value
}
