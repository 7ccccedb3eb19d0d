/*
 * Identifies a team by sport, league and team id; each may be null.
 */
package com.renvivex.sports.fantasy.repository.league

data class TeamInfoRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?
)
