/*
 * Stores the boolean under pref_limit_ad_tracking, replacing any earlier value held in the same
 * preferences object.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.limitAdTrackingEdit(value: Boolean) {
    this[booleanPreferencesKey("pref_limit_ad_tracking")] = value
}
