package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

internal fun MutablePreferences.setAdSubSessionId(value: String?) {
    // Null clears only the sub-session key; the session id is left untouched.
    if (value != null) this[PreferencesKeys.stringKey("AD_SUBSES_ID")] = value
    else this.remove(PreferencesKeys.stringKey("AD_SUBSES_ID"))
}
