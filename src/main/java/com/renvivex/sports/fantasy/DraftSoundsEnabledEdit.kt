package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

// Edit block for the draft sounds flag.
internal suspend fun draftSoundsEnabledEdit(prefs: MutablePreferences, value: Boolean) {
    // Separate key from the chat sounds flag, so each toggles independently.
    prefs[booleanPreferencesKey("pref_draft_sounds_enabled")] = value
}
