package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DeleteTeamRequest

/**
 * Method to delete team from league
 * @param deleteTeamRequest DeleteTeamRequest
 * @return DataOrError with data as ManageTeamPageInfo
 */
suspend fun TeamsAndManagersViewModel.deleteTeamFromLeagueResponse(deleteTeamRequest: DeleteTeamRequest): DataOrError<ManageTeamPageInfo> {
    // Delegates directly to the repository with no checks, so callers must inspect the returned
    // DataOrError for failure.
    return repo.deleteTeamFromLeague(deleteTeamRequest)
}
