/*
 * Carries five nullable string identifiers, from sport down to period, with generated value
 * equality.
 */
package com.renvivex.sports.fantasy.repository

data class GameTrackerRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?,
    val matchupId: String?,
    val period: String?
)
