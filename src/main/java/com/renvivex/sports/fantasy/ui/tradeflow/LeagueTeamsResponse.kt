/*
 * Requests the league's teams straight from the view model's repository and returns the
 * DataOrError as is, without the fetchNetworkResource wrapper that fetchLeagueTeams applies.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest

internal suspend fun getLeagueTeamsResponse(
    model: TradeViewModel,
    teamsRequest: LeagueTeamsRequest
): DataOrError<LeagueTeamsBody> {
    return model.repo.getLeagueTeams(request = teamsRequest)
}
