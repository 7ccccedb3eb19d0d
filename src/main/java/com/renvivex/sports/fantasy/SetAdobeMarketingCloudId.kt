/*
 * Saves the marketing cloud id in a preferences edit; a null argument erases the stored id
 * instead.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setAdobeMarketingCloudId(value: String?) {
    // The key name is repeated in both branches and must stay identical.
    if (value != null) this[stringPreferencesKey("pref_adobe_marketing_cloud_id")] = value
    else this.remove(stringPreferencesKey("pref_adobe_marketing_cloud_id"))
}
