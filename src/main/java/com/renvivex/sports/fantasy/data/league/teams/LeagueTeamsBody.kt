/*
 * Response body carrying a league's teams; the default is an empty list, though null is allowed.
 */
package com.renvivex.sports.fantasy.data.league.teams

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.Team

data class LeagueTeamsBody(
        val teams: List<Team>? = emptyList()
) : ApiResponseBody()
