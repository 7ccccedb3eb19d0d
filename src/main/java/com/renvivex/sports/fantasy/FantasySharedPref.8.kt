package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

// Blocking getters and setters for the draft sound flags, the Adobe Marketing Cloud id and the ad session,
// sub-session and refresh values, all read and written through the preferences data store.
class FantasySharedPref(
    val dataStore: DataStore<Preferences>
) {
    /**
     * The string names are the on-disk keys, so renaming one silently drops values already stored
     * under the old name.
     */
    private object Keys {
        // Draft Room
        val DRAFT_SOUNDS_ENABLED = booleanPreferencesKey("pref_draft_sounds_enabled")
        val DRAFT_CHAT_SOUNDS_ENABLED = booleanPreferencesKey("pref_draft_chat_sounds_enabled")
        val ADOBE_MARKETING_CLOUD_ID = stringPreferencesKey("pref_adobe_marketing_cloud_id")
        val AD_SESSION_ID = stringPreferencesKey("AD_SESSION_ID")
        val AD_SUBSES_ID = stringPreferencesKey("AD_SUBSES_ID")
        val AD_REFRESH_MAX = longPreferencesKey("ad_refresh_max")
    }

    /**
     * Sets the draft sounds preference
     * @param value true to enable draft sounds, false to disable them
     */
    fun setDraftSoundsEnabled(value: Boolean) {
        // Blocks the calling thread until the edit is written to disk, so calling this on the main
        // thread stalls it.
        runBlocking {
            dataStore.edit { preferences ->
                preferences[Keys.DRAFT_SOUNDS_ENABLED] = value
            }
        }
    }

    /**
     * Gets the draft chat sounds preference
     * @return true if draft chat sounds are enabled (default), false if disabled
     */
    fun getDraftChatSoundsEnabled(): Boolean {
        return runBlocking {
            // firstOrNull reads a single snapshot rather than observing changes, and an unset flag
            // counts as enabled.
            dataStore.data.firstOrNull()?.get(Keys.DRAFT_CHAT_SOUNDS_ENABLED) ?: true
        }
    }

    /**
     * Sets the draft chat sounds preference
     * @param value true to enable draft chat sounds, false to disable them
     */
    fun setDraftChatSoundsEnabled(value: Boolean) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[Keys.DRAFT_CHAT_SOUNDS_ENABLED] = value
            }
        }
    }

    fun getAdobeMarketingCloudId(): String {
        return runBlocking {
            // An unset id and one stored as an empty string both come back as "", so callers
            // cannot tell them apart.
            dataStore.data.firstOrNull()?.get(Keys.ADOBE_MARKETING_CLOUD_ID) ?: ""
        }
    }

    fun setAdobeMarketingCloudId(value: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[Keys.ADOBE_MARKETING_CLOUD_ID] = value
            }
        }
    }

    fun getAdSessionId(): String {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(Keys.AD_SESSION_ID) ?: ""
        }
    }

    fun setAdSessionId(value: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[Keys.AD_SESSION_ID] = value
            }
        }
    }

    fun getAdSubSessionId(): String {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(Keys.AD_SUBSES_ID) ?: ""
        }
    }

    fun setAdSubSessionId(value: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[Keys.AD_SUBSES_ID] = value
            }
        }
    }

    fun getAdRefreshMax(): Long? {
        return runBlocking {
            // Unlike the string getters there is no default, and this returns null when no value
            // has been stored.
            dataStore.data.firstOrNull()?.get(Keys.AD_REFRESH_MAX)
        }
    }

}
