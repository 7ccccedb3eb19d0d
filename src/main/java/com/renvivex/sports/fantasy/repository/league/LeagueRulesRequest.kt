/*
 * Sport and league id, both nullable, passed to getLeagueRules.
 */
package com.renvivex.sports.fantasy.repository.league

data class LeagueRulesRequest(
    val sport: String?,
    val leagueId: String?
)
