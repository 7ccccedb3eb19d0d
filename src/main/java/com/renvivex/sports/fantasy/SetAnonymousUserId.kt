/*
 * Keeps the anonymous user id as a string preference; null removes the key so no id remains
 * stored.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setAnonymousUserId(anonymousUserId: String?) {
    // Both branches share one key, so a null clears exactly what an earlier call wrote.
    if (anonymousUserId != null) this[stringPreferencesKey("pref_anonymous_user_id")] = anonymousUserId
    else this.remove(stringPreferencesKey("pref_anonymous_user_id"))
}
