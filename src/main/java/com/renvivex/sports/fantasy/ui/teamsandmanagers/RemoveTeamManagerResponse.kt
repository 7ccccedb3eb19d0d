package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload

/**
 * Method that gives response for removing team manager
 * @param removeManagerPayload RemoveManagersPayload
 * @return DataOrError with data as DummyBody
 */
suspend fun TeamsAndManagersViewModel.removeTeamManagerResponse(removeManagerPayload: RemoveManagersPayload): DataOrError<DummyBody> {
    // Requires fantasyTeam with a non-null sport and leagueId; otherwise NullPointerException is
    // thrown here and the remove request is never sent.
    return repo.removeManagersFromTeam(
        fantasyTeam?.sport!!,
        fantasyTeam!!.leagueId!!,
        removeManagerPayload
    )
}
