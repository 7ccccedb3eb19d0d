/*
 * Sport, league and team ids for a lineup optimizer request, all nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class LineupOptimizerRequest(
        val sport: String?,
        val leagueId: String?,
        val teamId: String?
)
