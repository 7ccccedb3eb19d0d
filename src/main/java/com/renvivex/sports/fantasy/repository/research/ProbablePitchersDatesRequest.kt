/*
 * Request input for the date-choices call, with a nullable sport and league id.
 */
package com.renvivex.sports.fantasy.repository.research

data class ProbablePitchersDatesRequest(
    val sport: String?,
    val leagueId: String?
)
