/*
 * Same nullable sport and league id fields as the categories request, but never equal to it, since
 * generated equality checks the type.
 */
package com.renvivex.sports.fantasy.repository.league

data class StandingsOverallRequest(
    val sport: String?,
    val leagueId: String?
)
