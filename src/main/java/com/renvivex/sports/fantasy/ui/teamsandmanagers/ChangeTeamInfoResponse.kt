package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.league.manage.teams.ManageTeamsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.UpdateTeamInfoRequest

/**
 * Method that updates the team information
 * @param updateTeamInfoRequest UpdateTeamInfoRequest
 * @return DataOrError with data as ManageTeamsBody
 */
suspend fun TeamsAndManagersViewModel.changeTeamInfoResponse(updateTeamInfoRequest: UpdateTeamInfoRequest): DataOrError<ManageTeamsBody> {
    // Nothing is validated or mapped here; the repository's DataOrError result is returned to the
    // caller as is.
    return repo.updateTeamInLeague(updateTeamInfoRequest)
}
