/*
 * Holds three nullable values, sport, league ID and position, with no defaults.
 */
package com.renvivex.sports.fantasy.repository.research

data class DepthChartDataTableRequest(
    val sport: String?,
    val leagueId: String?,
    val position: String?
)
