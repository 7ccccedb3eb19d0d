/*
 * Writes the first name under pref_user_details_first_name, or removes that key for null; the when
 * split exists because the setter takes only non-null strings.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MutablePreferences.prefUserDetailsFirstNameEdit(firstName: String?) {
    when {
        firstName != null -> this[stringPreferencesKey("pref_user_details_first_name")] = firstName
        else -> this.remove(stringPreferencesKey("pref_user_details_first_name"))
    }
}
