/*
 * Sealed event hierarchy whose only case is an error carrying a nullable message.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

sealed class ScoutTeamEvent {
    data class Error(val message:String?) : ScoutTeamEvent()
}
