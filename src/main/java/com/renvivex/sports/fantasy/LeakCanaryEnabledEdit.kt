/*
 * Writes the given flag under pref_debug_settings_leak_canary_enabled; false is kept as a stored
 * value, not as a removed key.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.leakCanaryEnabledEdit(enabled: Boolean) {
    this[booleanPreferencesKey("pref_debug_settings_leak_canary_enabled")] = enabled
}
