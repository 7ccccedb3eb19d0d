package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

// Reads and writes debug and QA settings stored in a DataStore,
// blocking the caller while each read or write runs.
class FantasySharedPref(val dataStore: DataStore<Preferences>) {

    /**
     * Gets the debug spoof state.
     * Returns null if not set.
     */
    @Throws(InterruptedException::class)
    fun getDebugSpoofState(): String? {
        // Only the first emitted snapshot is read, so this returns the value stored at call time
        // and does not follow later changes. runBlocking holds the calling thread until DataStore
        // delivers it.
        return runBlocking {
            dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_spoof_state"))
        }
    }

    /**
     * Sets the debug spoof state for testing different season states
     */
    @Throws(InterruptedException::class)
    fun setDebugSpoofState(state: String) {
        runBlocking {
            // The key string must match the one in getDebugSpoofState, or the stored state is
            // never read back. runBlocking returns only after edit completes, so a read right
            // after sees the new value.
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey("pref_debug_settings_spoof_state")] = state
            }
        }
    }

    /**
     * Gets whether to use FMS Proxy QA
     */
    fun useFMSProxyQA(): Boolean {
        return runBlocking {
            // A missing key, or a data flow that ends without emitting, both give false.
            dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_use_fms_proxy_qa")) ?: false
        }
    }

    /**
     * Gets whether UVP Debug Mode is enabled
     */
    @Throws(InterruptedException::class)
    fun isUVPDebugModeEnabled(): Boolean {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_uvp_debug_mode_enabled")) ?: false
        }
    }

    /**
     * Gets whether to use UVP Config QA URL
     */
    @Throws(InterruptedException::class)
    fun useUVPConfigQAUrl(): Boolean {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_use_uvp_config_qa_url")) ?: false
        }
    }

    /**
     * Gets the OkHttp log level, "HEADERS" if not set
     */
    @Throws(InterruptedException::class)
    fun getDebugOkHttpLogLevel(): String {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_okhttp_log_level")) ?: "HEADERS"
        }
    }

    /**
     * Gets the debug Fantasy API host
     */
    @Throws(InterruptedException::class)
    fun getDebugFantasyApiHost(): String? {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_fantasy_api_host"))
        }
    }

    /**
     * Gets the debug Ad Unit ID
     */
    @Throws(InterruptedException::class)
    fun getDebugAdUnitId(): String {
        return runBlocking {
            // An unset ID comes back as an empty string, so callers cannot tell it apart from a
            // stored empty one.
            dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_ad_unit_id")) ?: ""
        }
    }

    /**
     * Gets whether LeakCanary is enabled
     */
    @Throws(InterruptedException::class)
    fun isLeakCanaryEnabled(): Boolean {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_leak_canary_enabled")) ?: false
        }
    }

    /**
     * Sets whether LeakCanary is enabled
     */
    @Throws(InterruptedException::class)
    fun setLeakCanaryEnabled(enabled: Boolean) {
        runBlocking {
            // The key string must match the one in isLeakCanaryEnabled for the setting to take
            // effect.
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey("pref_debug_settings_leak_canary_enabled")] = enabled
            }
        }
    }
}
