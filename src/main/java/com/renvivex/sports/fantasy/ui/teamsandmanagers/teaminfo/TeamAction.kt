/*
 * Lists the team-level actions. Only deletion carries data, a warning message.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo

sealed class TeamAction {
    object EditTeamInfo : TeamAction()
    data class DeleteTeam(val warningMessage: String) : TeamAction()
}
