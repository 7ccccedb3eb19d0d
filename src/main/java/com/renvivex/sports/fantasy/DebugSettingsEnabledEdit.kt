/*
 * Stores the given flag under the boolean key pref_debug_settings_enabled, replacing whatever
 * value was there before.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.debugSettingsEnabledEdit(enabled: Boolean) {
    this[booleanPreferencesKey("pref_debug_settings_enabled")] = enabled
}
