/*
 * Bridges AndroidX Preference screens, which read and write settings synchronously through
 * PreferenceDataStore, onto a Jetpack DataStore of Preferences. Each put turns the string key into
 * a typed preference key and launches a fire-and-forget edit on the IO dispatcher, so the call
 * returns before the write lands. Each get blocks the calling thread until the store's first
 * snapshot is read, and falls back to the supplied default when the key is null or absent. A get
 * that follows a put right away may therefore still see the old value.
 */
package com.renvivex.sports.fantasy.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.preference.PreferenceDataStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SettingsDataStore(val dataStore: DataStore<Preferences>) :
    PreferenceDataStore() {

    /**
     * Taken only by putBoolean, so boolean edits run one at a time; the other putters never lock
     * it.
     */
    private val writeMutex = Mutex()

    /**
     * A null key makes this a no-op; a null value removes the stored entry instead of writing one.
     */
    override fun putString(key: String?, value: String?) {
        key?.let {
            val prefKey = stringPreferencesKey(key)
            GlobalScope.launch(Dispatchers.IO) {
                dataStore.edit { preferences ->
                    value?.let {
                        preferences[prefKey] = value
                    } ?: preferences.remove(prefKey)
                }
            }
        }
    }

    /**
     * Same null rules as putString: a null key does nothing, a null set deletes the key.
     */
    override fun putStringSet(key: String?, values: MutableSet<String>?) {
        key?.let {
            val prefKey = stringSetPreferencesKey(key)
            GlobalScope.launch(Dispatchers.IO) {
                dataStore.edit { preferences ->
                    values?.let {
                        preferences[prefKey] = values
                    } ?: preferences.remove(prefKey)
                }
            }
        }
    }

    override fun putInt(key: String?, value: Int) {
        key?.let {
            val prefKey = intPreferencesKey(key)
            GlobalScope.launch(Dispatchers.IO) {
                // Primitive values cannot be null, so a non-null key always leads to a write here.
                dataStore.edit {
                    it[prefKey] = value
                }
            }
        }
    }

    override fun putLong(key: String?, value: Long) {
        key?.let {
            val prefKey = longPreferencesKey(key)
            GlobalScope.launch(Dispatchers.IO) {
                dataStore.edit {
                    it[prefKey] = value
                }
            }
        }
    }

    override fun putFloat(key: String?, value: Float) {
        key?.let {
            val prefKey = floatPreferencesKey(key)
            GlobalScope.launch(Dispatchers.IO) {
                dataStore.edit {
                    it[prefKey] = value
                }
            }
        }
    }

    override fun putBoolean(key: String?, value: Boolean) {
        key?.let {
            val prefKey = booleanPreferencesKey(key)
            // UNDISPATCHED runs the coroutine on the caller's thread up to its first suspension,
            // so the mutex is requested in call order; because Mutex serves waiters first come
            // first served, rapid toggles such as true then false are applied in that order.
            GlobalScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                writeMutex.withLock {
                    dataStore.edit {
                        it[prefKey] = value
                    }
                }
            }
        }
    }

    /**
     * runBlocking waits for the first emitted Preferences; if the flow ends without emitting or
     * the key is missing, the elvis returns defValue.
     */
    override fun getString(key: String?, defValue: String?) =
        key?.let { runBlocking { dataStore.data.firstOrNull()?.get(stringPreferencesKey(key)) } }
            ?: defValue

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String> =
        runBlocking {
            // The return type is non-null, so a null defValues becomes a fresh empty set.
            val defaultSet = defValues ?: mutableSetOf()

            key?.let {
                // toMutableSet copies the stored set, so a caller changing the result does not
                // alter the store's snapshot.
                val stringSet =
                    dataStore.data.firstOrNull()?.get(stringSetPreferencesKey(key))?.toMutableSet()

                stringSet ?: defaultSet
            } ?: defaultSet
        }

    /**
     * For example, getInt("x", 5) returns 5 when "x" was never written or when its launched put
     * has not finished yet.
     */
    override fun getInt(key: String?, defValue: Int): Int =
        key?.let { runBlocking { dataStore.data.firstOrNull()?.get(intPreferencesKey(key)) } }
            ?: defValue

    override fun getLong(key: String?, defValue: Long): Long =
        key?.let { runBlocking { dataStore.data.firstOrNull()?.get(longPreferencesKey(key)) } }
            ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float =
        key?.let { runBlocking { dataStore.data.firstOrNull()?.get(floatPreferencesKey(key)) } }
            ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        key?.let { runBlocking { dataStore.data.firstOrNull()?.get(booleanPreferencesKey(key)) } }
            ?: defValue
}
