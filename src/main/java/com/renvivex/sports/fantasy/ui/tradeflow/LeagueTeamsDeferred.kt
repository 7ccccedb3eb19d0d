/*
 * Fetches the league's teams by wrapping the repository call in fetchNetworkResource, unlike
 * getLeagueTeamsResponse, which calls it directly. The CoroutineScope receiver means it can only
 * be called from within a coroutine scope.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchLeagueTeams(
    model: TradeViewModel,
    teamsRequest: LeagueTeamsRequest
): DataOrError<LeagueTeamsBody> {
    return fetchNetworkResource { model.repo.getLeagueTeams(request = teamsRequest) }
}
