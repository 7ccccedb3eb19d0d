package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Reads and writes advertising, privacy and debug-setting preferences through the DataStore.
 */
class FantasySharedPref(val dataStore: DataStore<Preferences>) {

    /**
     * Blocks the calling thread until DataStore commits the edit. Every accessor here blocks this
     * way, including when called on the main thread.
     */
    fun setAdRefreshMax(value: Long?) {
        return runBlocking {
            dataStore.edit {
                // A null value clears the stored maximum
                if (value != null) {
                    it[PreferencesKeys.longKey("pref_ad_refresh_max")] = value
                } else {
                    it.remove(PreferencesKeys.longKey("pref_ad_refresh_max"))
                }
            }
            // edit returns the updated Preferences, so Unit makes the block's result match the
            // function's Unit return type.
            Unit
        }
    }

    fun getAdvertisingId(): String? {
        return runBlocking {
            return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
                return@let preferences[ADVERTISING_ID]
            }
        }
    }

    fun setAdvertisingId(advertisingId: String?) {
        return runBlocking {
            dataStore.edit {
                // Null is stored as an empty string, so after clearing, the getter returns ""
                // rather than null. Null means the key was never written.
                it[ADVERTISING_ID] = advertisingId ?: ""
            }
            Unit
        }
    }

    fun getLimitAdTracking(): Boolean {
        return runBlocking {
            // Reports false both when the key is absent and when the data flow ends without
            // emitting.
            return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
                return@let preferences[LIMIT_AD_TRACKING]
            } ?: false
        }
    }

    fun setLimitAdTracking(limitAdTracking: Boolean) {
        return runBlocking {
            dataStore.edit {
                it[LIMIT_AD_TRACKING] = limitAdTracking
            }
            Unit
        }
    }

    fun getFmsUid2(): String? {
        return runBlocking {
            return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
                return@let preferences[FMS_UID2]
            }
        }
    }

    fun setFmsUid2(advertisingId: String?) {
        return runBlocking {
            dataStore.edit {
                it[FMS_UID2] = advertisingId ?: ""
            }
            Unit
        }
    }

    fun getOverrideGameTrackerUrl(): Boolean {
        return runBlocking {
            return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
                return@let preferences[OVERRIDE_GAMETRACKER_URL]
            } ?: false
        }
    }

    /**
     * Returns the stored URL whether or not the override flag from getOverrideGameTrackerUrl is
     * set.
     */
    fun getGameTrackerUrlOverride(): String? {
        return runBlocking {
            return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
                return@let preferences[OVERRIDE_GAMETRACKER_URL_VALUE]
            }
        }
    }

    fun getPrefPrivacyId(): String? {
        return runBlocking {
            return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
                return@let preferences[PREFERENCES_PRIVACY_ID]
            }
        }
    }

    companion object {
        /**
         * These strings are the persisted key names. Renaming one orphans values already stored
         * under it.
         */
        private val ADVERTISING_ID: Preferences.Key<String> =
            PreferencesKeys.stringKey("pref_advertising_id")
        private val LIMIT_AD_TRACKING: Preferences.Key<Boolean> =
            PreferencesKeys.booleanKey("pref_limit_ad_tracking")
        private val FMS_UID2: Preferences.Key<String> =
            PreferencesKeys.stringKey("pref_fms_uid2")
        private val OVERRIDE_GAMETRACKER_URL: Preferences.Key<Boolean> = PreferencesKeys.booleanKey("pref_debug_settings_gametracker_url_is_hardcoded")
        private val OVERRIDE_GAMETRACKER_URL_VALUE: Preferences.Key<String> = PreferencesKeys.stringKey("pref_debug_settings_gametracker_url")
        private val PREFERENCES_PRIVACY_ID: Preferences.Key<String> =
            PreferencesKeys.stringKey("pref_privacy_id")
    }
}
