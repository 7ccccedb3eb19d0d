/*
 * Sport and league id for a league videos request, both nullable.
 */
package com.renvivex.sports.fantasy.repository.league

data class LeagueVideosRequest(
        val sport: String?,
        val leagueId: String?
)
