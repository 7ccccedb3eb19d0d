/*
 * Value of nullable sport, league id, team id and period strings, compared field by field.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueRostersRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?,
    val period: String?,
)
