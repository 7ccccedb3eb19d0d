/*
 * Response body pairing optional overall standings with optional playoff settings, each left null
 * when absent.
 */
package com.renvivex.sports.fantasy.data.standings

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class StandingsBody(
    val overall_standings: OverallStandings? = null,
    val playoff_settings: PlayoffSettings? = null
) : ApiResponseBody()
