/*
 * Passes a commissioner-status update straight to the repository and returns its DataOrError
 * result, typed with the league owners body, without reading or changing any view model state.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.UpdateCommissionerStatusRequest

suspend fun TeamsAndManagersViewModel.updateCommishAccessResponse(updateCommissionerStatusRequest: UpdateCommissionerStatusRequest): DataOrError<LeagueOwnersBody> {
    return repo.updateCommishStatus(updateCommissionerStatusRequest)
}
