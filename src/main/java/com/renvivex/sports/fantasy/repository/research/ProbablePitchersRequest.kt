/*
 * Request input for probable pitchers, adding a nullable date string to sport and league id.
 */
package com.renvivex.sports.fantasy.repository.research

data class ProbablePitchersRequest(
    val sport : String?,
    val leagueId: String?,
    val date: String?
)
