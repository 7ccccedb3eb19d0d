/*
 * Declares the app's five Preferences DataStores as Context extension properties through the
 * preferencesDataStore delegate, which creates each store once and returns that instance on later
 * reads from any Context. The JvmName pins the generated class name to AppModuleKt. Each store
 * swaps a corrupted file for empty preferences instead of failing reads, which drops its saved
 * values. Only the fantasy settings store is seeded, on first access, from the default
 * SharedPreferences.
 */
@file:JvmName("AppModuleKt")

package com.renvivex.sports.fantasy.hilt

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.preference.PreferenceManager

/**
 * Fantasy settings DataStore, migrated from the default SharedPreferences.
 */
internal val Context.fantasySettingsDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "fantasy_settings",
        corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
        ),
        produceMigrations = { context ->
            // Migrate from old shared prefs file to the new DataStore
            listOf(SharedPreferencesMigration(
                    { PreferenceManager.getDefaultSharedPreferences(context.applicationContext) }
            ))
        }
)

/**
 * The name is the file on disk; renaming it starts from an empty store, and no two of these
 * properties may share one.
 */
internal val Context.lobbyDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "lobby_data_store",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )
)

internal val Context.proTeamsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "pro_teams_data_store",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )
)

internal val Context.notificationsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "notifications_data_store",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )
)

internal val Context.globalDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "global_data_store",
        corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
        )
)
