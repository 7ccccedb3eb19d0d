package com.renvivex.sports.fantasy

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads and writes fantasy user details, FMS parameters and login credentials through the data store.
 */
class FantasySharedPref private constructor(context: Context) {

    val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * Java callers must handle the exception runBlocking throws when the waiting thread is
     * interrupted.
     */
    @Throws(InterruptedException::class)
    fun setFmsParams(params: Map<String, String>) {
        // runBlocking holds the caller until the edit is saved, so a read straight after this call
        // sees the new values.
        runBlocking {
            // The key set and every value are written in one edit, so they are committed together.
            // Values of keys left out of a new set stay stored but are no longer read.
            dataStore.edit { prefs ->
                prefs[PREF_FMS_PARAMS_KEY] = params.keys
                // Each value is stored under the prefix plus its key, so key "a" is stored as
                // "prf_fms_params_value_a".
                params.forEach { (key, value) ->
                    prefs[stringPreferencesKey(PREF_FMS_PARAMS_VALUE_KEY + key)] = value
                }
            }
        }
    }

    /**
     * Returns an empty map when no key set has been saved.
     */
    fun getFmsParams(): Map<String, String> = runBlocking {
        val fmsParams = dataStore.data.firstOrNull()?.get(PREF_FMS_PARAMS_KEY).orEmpty()
        if (fmsParams.isEmpty()) {
            emptyMap()
        } else {
            val fmsParamsValue = HashMap<String, String>()
            for (key in fmsParams) {
                // A key that is in the set but has no stored value maps to an empty string.
                fmsParamsValue[key] = dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_FMS_PARAMS_VALUE_KEY + key)).orEmpty()
            }

            fmsParamsValue
        }
    }

    fun getFmsUserId() = runBlocking {
        var fmsUserId = dataStore.data.firstOrNull()?.get(PREF_FMS_USERID_KEY)
        // An empty stored id is treated like a missing one and replaced.
        if (fmsUserId == null || fmsUserId.isEmpty()) {
            fmsUserId = UUID.randomUUID().toString()
            // The generated id is saved so that later calls return the same value.
            dataStore.edit { prefs ->
                prefs[PREF_FMS_USERID_KEY] = fmsUserId
            }
        }
        fmsUserId
    }

    /**
     * Only login status and credentials are removed. FMS parameters, the FMS user id and the name
     * details are kept.
     */
    fun clearLoginCredentials() {
        runBlocking {
            dataStore.edit { prefs ->
                prefs.remove(PREF_LOGIN_STATUS_KEY)
                prefs.remove(PREF_CBSS_SWID_KEY)
                prefs.remove(PREF_CBSS_S2_KEY)
                prefs.remove(PREF_CONFIRMATION_ID_KEY)
                prefs.remove(PREF_FMS_ACCESSTOKEN_KEY)
            }
        }
    }

    fun getPrefUserDetailsFirstName() = runBlocking {
        dataStore.data.firstOrNull()?.get(PREF_USER_DETAILS_FIRST_NAME_KEY)
    }

    fun setPrefUserDetailsFirstName(value: String) {
        runBlocking {
            dataStore.edit { prefs ->
                prefs[PREF_USER_DETAILS_FIRST_NAME_KEY] = value
            }
        }
    }

    fun getPrefUserDetailsLastName() = runBlocking {
        dataStore.data.firstOrNull()?.get(PREF_USER_DETAILS_LAST_NAME_KEY)
    }
    fun setPrefUserDetailsLastName(value: String) {
        runBlocking {
            dataStore.edit { prefs ->
                prefs[PREF_USER_DETAILS_LAST_NAME_KEY] = value
            }
        }
    }

    companion object {
        private const val PREF_USER_DETAILS_FIRST_NAME = "pref_user_details_first_name"
        private const val PREF_USER_DETAILS_LAST_NAME = "pref_user_details_last_name"


        private val PREF_LOGIN_STATUS_KEY = booleanPreferencesKey(PREF_LOGIN_STATUS)
        private val PREF_CBSS_SWID_KEY =
            stringPreferencesKey(PREF_CBSS_SWID)
        private val PREF_CBSS_S2_KEY =
            stringPreferencesKey(PREF_CBSS_S2)
        private val PREF_CONFIRMATION_ID_KEY =
            stringPreferencesKey(PREF_CONFIRMATION_ID)
        private const val PREF_FMS_FMS_PARAMS = "pref_fms_fms_params"
        private val PREF_FMS_PARAMS_KEY =
            stringSetPreferencesKey(PREF_FMS_FMS_PARAMS)

        // Prefix of the key under which each FMS parameter's value is stored
        private const val PREF_FMS_PARAMS_VALUE_KEY = "prf_fms_params_value_"
        private val PREF_FMS_USERID_KEY = stringPreferencesKey("pref_fms_userid")
        private val PREF_FMS_ACCESSTOKEN_KEY =
            stringPreferencesKey(PREF_FMS_ACCESSTOKEN)

        private val PREF_USER_DETAILS_FIRST_NAME_KEY =
            stringPreferencesKey(PREF_USER_DETAILS_FIRST_NAME)
        private val PREF_USER_DETAILS_LAST_NAME_KEY =
            stringPreferencesKey(PREF_USER_DETAILS_LAST_NAME)
    }

}
