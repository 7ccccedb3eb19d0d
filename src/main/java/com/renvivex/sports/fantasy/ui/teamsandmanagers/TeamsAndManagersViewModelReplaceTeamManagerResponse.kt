/*
 * Fetches a join-team URL from the repository for the view model's current fantasy team, passing
 * the given payload along.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload

suspend fun TeamsAndManagersViewModel.replaceTeamManagerResponse(joinTeamURLPayload: JoinTeamURLPayload): DataOrError<JoinTeamUrl> {
    // fantasyTeam and its sport and leagueId must be set before this is called, or the !!
    // operators throw NullPointerException.
    return repo.getInviteToTeamUrl(fantasyTeam?.sport!!, fantasyTeam?.leagueId!!, joinTeamURLPayload)
}
