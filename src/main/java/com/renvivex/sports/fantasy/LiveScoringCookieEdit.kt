/*
 * Saves or deletes the live-scoring cookie under a package-qualified string key.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MutablePreferences.liveScoringCookieEdit(liveScoringCookie: String?) {
    // The string key accepts only non-null values, so a null cookie is expressed by removing the
    // entry.
    when {
        liveScoringCookie != null -> this[stringPreferencesKey("com.renvivex.sports.fantasy.pref_live_scoring_cookie")] = liveScoringCookie
        else -> this.remove(stringPreferencesKey("com.renvivex.sports.fantasy.pref_live_scoring_cookie"))
    }
}
