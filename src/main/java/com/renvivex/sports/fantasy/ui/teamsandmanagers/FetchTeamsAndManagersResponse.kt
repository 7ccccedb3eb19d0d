package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.ManageTeamsAndOwnersRequest

/**
 * Method that fetches the teams and their managers
 * @param request ManageTeamsAndOwnersRequest
 * @return DataOrError with data as ManageTeamsAndOwnersBody
 */
suspend fun TeamsAndManagersViewModel.fetchTeamsAndManagersResponse(request: ManageTeamsAndOwnersRequest): DataOrError<ManageTeamsAndOwnersBody> {
    // A thin suspend wrapper that must be called from a coroutine; the repository result is handed
    // back without transformation.
    return repo.getManageTeamsAndOwners(request)
}
