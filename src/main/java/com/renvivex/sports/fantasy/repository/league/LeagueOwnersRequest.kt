/*
 * Carries the sport and league id for getLeagueOwners; either may be null.
 */
package com.renvivex.sports.fantasy.repository.league

data class LeagueOwnersRequest(
    val sport: String?,
    val leagueId: String?
)
