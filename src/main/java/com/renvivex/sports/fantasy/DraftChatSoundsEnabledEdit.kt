package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

// Edit block for the draft chat sounds flag.
internal suspend fun draftChatSoundsEnabledEdit(prefs: MutablePreferences, value: Boolean) {
    // Writing false stores the key explicitly rather than removing it.
    prefs[booleanPreferencesKey("pref_draft_chat_sounds_enabled")] = value
}
