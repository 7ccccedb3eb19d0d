/*
 * Stores the flag under pref_debug_settings_video_debugging_enabled, replacing any previous value
 * held in this preferences object.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.videoDebuggingEnabledEdit(enabled: Boolean) {
    this[booleanPreferencesKey("pref_debug_settings_video_debugging_enabled")] = enabled
}
