package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Each accessor wraps a DataStore call in runBlocking, so it blocks the calling thread until the
 * read or write finishes.
 */
class FantasySharedPref(
    val dataStore: DataStore<Preferences>
) {

    companion object

    fun setPrefPrivacyId(id: String) {
        runBlocking {
            // edit returns only after the change is persisted, so a getter called afterwards sees
            // the new value.
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey("pref_privacy_id")] = id
            }
        }
    }

    fun getAnonymousUserId(): String? = runBlocking {
        // Only the current snapshot is read; a missing key gives null rather than waiting for a
        // later value.
        dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_anonymous_user_id"))
    }
    fun setAnonymousUserId(id: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey("pref_anonymous_user_id")] = id
            }
        }
    }

    fun getOverridePrivacyRegion(): Boolean = runBlocking {
        // An unset flag reads as false.
        dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_privacy_region_is_hardcoded")) ?: false
    }

    fun getDebugPrivacyRegionCode(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_privacy_region"))
    }
    /**
     * runBlocking throws InterruptedException if this thread is interrupted while waiting.
     */
    @Throws(InterruptedException::class)
    fun setDebugPrivacyRegionCode(code: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey("pref_debug_settings_privacy_region")] = code
            }
        }
    }
    fun getHideAds(): Boolean = runBlocking {
        dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_hide_ads")) ?: false
    }

    @Throws(InterruptedException::class)
    fun setHideAds(hide: Boolean) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey("pref_debug_settings_hide_ads")] = hide
            }
        }
    }

    fun getUserBirthDate(): String? = runBlocking {
        dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_user_birthdate"))
    }

    fun setUserBirthDate(date: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey("pref_user_birthdate")] = date
            }
        }
    }
}
