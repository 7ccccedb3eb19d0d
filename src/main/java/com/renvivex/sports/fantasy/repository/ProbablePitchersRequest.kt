/*
 * Holds nullable sport, league and range strings; any of the three may be null.
 */
package com.renvivex.sports.fantasy.repository

data class ProbablePitchersRequest(
    val sport: String?,
    val leagueId: String?,
    val range: String?
)
