/*
 * Stores the given Long under pref_lobby_worker_last_update_timestamp as is, so zero or negative
 * values are written unchanged.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

suspend fun MutablePreferences.lobbyWorkerLastUpdateTimestampEdit(value: Long) {
    this[longPreferencesKey("pref_lobby_worker_last_update_timestamp")] = value
}
