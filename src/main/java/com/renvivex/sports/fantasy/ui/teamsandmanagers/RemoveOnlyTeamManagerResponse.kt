package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload

/**
 * Method that requests an Invite to team url when removing the only team manager
 * @param getInviteToTeamUrlPayload JoinTeamURLPayload
 * @return DataOrError with data as JoinTeamUrl
 */
suspend fun TeamsAndManagersViewModel.removeOnlyTeamManagerResponse(getInviteToTeamUrlPayload: JoinTeamURLPayload): DataOrError<JoinTeamUrl> {
    // This is the same repository call as inviteToTeamResponse; a null fantasyTeam, sport or
    // leagueId throws NullPointerException before any request.
    return repo.getInviteToTeamUrl(
        fantasyTeam?.sport!!,
        fantasyTeam?.leagueId!!,
        getInviteToTeamUrlPayload
    )
}
