package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.repository.AddTeamRequest
import com.renvivex.sports.fantasy.repository.DataOrError

/**
 * Method to add new team to league
 * @param request AddTeamRequest
 * @return DataOrError with data as ManageTeamPageInfo
 */
suspend fun TeamsAndManagersViewModel.addTeamToLeagueResponse(request: AddTeamRequest): DataOrError<ManageTeamPageInfo> {
    // Passes the request straight to the repository; its DataOrError, success or error, is
    // returned unchanged.
    return repo.addNewTeamToLeague(request)
}
