/*
 * Reads and writes a stored previous version code and per-tag tooltip-shown flags in a Preferences
 * DataStore. Each access is wrapped in runBlocking, so callers get plain values instead of having
 * to suspend.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class GlobalSharedPref(val dataStore: DataStore<Preferences>) {

    companion object {
        private const val PREF_PREVIOUS_VERSION_CODE = "pref_previous_version_code"
        private const val PREF_TOOLTIP_SHOWN_PREFIX = "pref_tooltip_shown_"
    }

    /**
     * Takes the first emitted snapshot; a missing snapshot or an unset key both yield 0.
     */
    fun getPreviousVersionCode(): Int = runBlocking {
        return@runBlocking dataStore.data.firstOrNull()
            ?.get(intPreferencesKey(PREF_PREVIOUS_VERSION_CODE)) ?: 0
    }

    fun setPreviousVersionCode(previousVersionCode: Int) {
        // Blocks until the edit finishes, so a later read sees the new value.
        runBlocking {
            dataStore.edit { preferences ->
                preferences[intPreferencesKey(PREF_PREVIOUS_VERSION_CODE)] = previousVersionCode
            }
        }
    }

    /**
     * Each tag gets its own key, so tag "lineup" becomes "pref_tooltip_shown_lineup"; an unset
     * flag reads as false.
     */
    fun hasShownTooltip(tag: String): Boolean = runBlocking {
        return@runBlocking dataStore.data.firstOrNull()
            ?.get(booleanPreferencesKey(PREF_TOOLTIP_SHOWN_PREFIX + tag)) ?: false
    }

    fun markTooltipShown(tag: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey(PREF_TOOLTIP_SHOWN_PREFIX + tag)] = true
            }
        }
    }
}
