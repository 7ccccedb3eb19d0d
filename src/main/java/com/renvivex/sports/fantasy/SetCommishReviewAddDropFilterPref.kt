/*
 * Saves the commissioner review add/drop filter choice as a string preference in the edit.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setCommishReviewAddDropFilterPref(filterPref: String) {
    // The parameter is non-null, so each call overwrites the key and none removes it.
    this[stringPreferencesKey("pref_user_commish_review_filter")] = filterPref
}
