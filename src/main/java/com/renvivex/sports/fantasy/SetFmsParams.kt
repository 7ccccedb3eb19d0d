/*
 * Replaces a stored string map in a DataStore preferences edit. A set key holds the parameter
 * names, and each value sits under its own key built from a prefix plus the name.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

fun setFmsParams(prefs: MutablePreferences, value: Map<String, String>?){
    // Drop every previously stored parameter before writing the new set
    val params = prefs[stringSetPreferencesKey("pref_fms_fms_params")] ?: setOf()
    // The old names set is the only record of which value keys exist, so they are cleared before
    // the set itself.
    for(name in params){
        val key = "prf_fms_params_value_" + name
        prefs.remove(stringPreferencesKey(key))
    }
    prefs.remove(stringSetPreferencesKey("pref_fms_fms_params"))
    // A null or empty map leaves nothing stored; {a="1"} stores names {a} and "1" under
    // "prf_fms_params_value_a".
    if(value!=null && value.isNotEmpty()){
        prefs[stringSetPreferencesKey("pref_fms_fms_params")] = value.keys
        for(entry in value.entries){
            val key = entry.key
            val paramValue = entry.value
            val prefKey = stringPreferencesKey("prf_fms_params_value_" + key)
            if(paramValue!=null){
                prefs[prefKey] = paramValue
            } else {
                prefs.remove(prefKey)
            }
        }
    }
}
