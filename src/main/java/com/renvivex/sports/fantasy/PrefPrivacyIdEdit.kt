/*
 * Sets pref_privacy_id to the given string, or removes the entry on null so later reads find no id
 * at all.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MutablePreferences.prefPrivacyIdEdit(id: String?) {
    when {
        id != null -> this[stringPreferencesKey("pref_privacy_id")] = id
        else -> this.remove(stringPreferencesKey("pref_privacy_id"))
    }
}
