/*
 * Writes the access token into a DataStore preferences edit, or deletes its key when given null.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setAccessToken(accessToken: String?) {
    // Null removes the key instead of storing a value, so readers then see no token.
    if (accessToken != null) this[stringPreferencesKey("com.renvivex.sports.fantasy.pref_access_token")] = accessToken
    else this.remove(stringPreferencesKey("com.renvivex.sports.fantasy.pref_access_token"))
}
