package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload

/**
 * Method that gives response for generating Invite to team url
 * @param getInviteToTeamUrlPayload JoinTeamURLPayload
 * @return DataOrError with data as JoinTeamUrl
 */
suspend fun TeamsAndManagersViewModel.inviteToTeamResponse(getInviteToTeamUrlPayload: JoinTeamURLPayload): DataOrError<JoinTeamUrl> {
    // fantasyTeam, its sport and its leagueId must all be set beforehand; any null throws
    // NullPointerException before the request is sent.
    return repo.getInviteToTeamUrl(
        fantasyTeam?.sport!!,
        fantasyTeam?.leagueId!!,
        getInviteToTeamUrlPayload
    )
}
