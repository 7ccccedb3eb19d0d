/*
 * Forwards a league teams request to the view model's leagueRepo rather than repo, and returns the
 * DataOrError it gives back.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest

private suspend fun PlayerViewModel.fetchLeagueTeamsResponse(leagueTeamsRequest: LeagueTeamsRequest): DataOrError<LeagueTeamsBody> =
    leagueRepo.getLeagueTeams(leagueTeamsRequest)
