package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Thin storage class for key-value data.
 */
class FantasySharedPref(val dataStore: DataStore<Preferences>) {

    /**
     * Every accessor here blocks the calling thread with runBlocking until its read or write
     * finishes.
     */
    var prefUserDetailsEmail: String?
        get() = runBlocking {
            // Only the first snapshot is read; an absent key and a data flow that emits nothing
            // both give null.
            dataStore.data.firstOrNull()?.get(stringKey("pref_user_details_email"))
        }
        set(data) = runBlocking {
            dataStore.edit {
                // Assigning null removes the key, so a later read returns null.
                if (data != null) it[stringKey("pref_user_details_email")] = data
                else it.remove(stringKey("pref_user_details_email"))
            }
        }

    var prefUserDetailsScreenName: String?
        get() = runBlocking {
            dataStore.data.firstOrNull()?.get(stringKey("pref_user_details_screen_name"))
        }
        set(data) = runBlocking {
            dataStore.edit {
                if (data != null) it[stringKey("pref_user_details_screen_name")] = data
                else it.remove(stringKey("pref_user_details_screen_name"))
            }
        }

    var prefUserDetailsUserId: String?
        get() = runBlocking {
            dataStore.data.firstOrNull()?.get(stringKey("pref_user_details_user_id"))
        }
        set(data) = runBlocking {
            dataStore.edit {
                if (data != null) it[stringKey("pref_user_details_user_id")] = data
                else it.remove(stringKey("pref_user_details_user_id"))
            }
        }

    var prefUserDetailsMiid: String?
        get() = runBlocking {
            dataStore.data.firstOrNull()?.get(stringKey("pref_user_details_miId"))
        }
        set(data) = runBlocking {
            dataStore.edit {
                if (data != null) it[stringKey("pref_user_details_miId")] = data
                else it.remove(stringKey("pref_user_details_miId"))
            }
        }

    var isDebugSettingsEnabled: Boolean
        /**
         * runBlocking throws InterruptedException if the waiting thread is interrupted.
         */
        @Throws(InterruptedException::class)
        get() = runBlocking {
            // A flag that was never set reads as false.
            dataStore.data.firstOrNull()?.get(booleanKey("pref_debug_settings_enabled")) ?: false
        }
        @Throws(InterruptedException::class)
        set(data) = runBlocking {
            dataStore.edit {
                it[booleanKey("pref_debug_settings_enabled")] = data
            }
        }

}
