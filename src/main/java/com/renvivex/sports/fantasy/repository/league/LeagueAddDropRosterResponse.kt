/*
 * Carries a nullable add/drop players root as an API response body.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LeagueAddDropRosterResponse(
    val players: CommishToolsAddDropPlayersRoot?
) : ApiResponseBody()
