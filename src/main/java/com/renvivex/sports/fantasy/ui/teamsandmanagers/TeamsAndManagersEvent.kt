/*
 * Defines one-off teams and managers screen events: saving, saved, welcome back sent, delete, and
 * sharing through a prepared intent.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import android.content.Intent

sealed class TeamsAndManagersEvent {
    object TeamInfoSavingEvent: TeamsAndManagersEvent()
    object TeamInfoSavedEvent: TeamsAndManagersEvent()
    object WelcomeBackSentEvent: TeamsAndManagersEvent()
    object TeamInfoDeleteEvent: TeamsAndManagersEvent()
    data class ShareSheetEvent(val shareIntent: Intent): TeamsAndManagersEvent()
}
