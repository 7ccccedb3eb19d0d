/*
 * Saves the email under pref_user_details_email, and null deletes the key; an empty string is
 * still stored as a value.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MutablePreferences.prefUserDetailsEmailEdit(email: String?) {
    when {
        email != null -> this[stringPreferencesKey("pref_user_details_email")] = email
        else -> this.remove(stringPreferencesKey("pref_user_details_email"))
    }
}
