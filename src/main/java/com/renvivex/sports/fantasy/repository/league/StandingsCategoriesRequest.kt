/*
 * Carries a nullable sport and league id as one immutable value.
 */
package com.renvivex.sports.fantasy.repository.league

data class StandingsCategoriesRequest(
    val sport: String?,
    val leagueId: String?
)
