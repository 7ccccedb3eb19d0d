/*
 * Carries nullable sport and league identifiers for a lineup periods request.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterLineupPeriodsRequest(
    val sport: String?,
    val leagueId: String?
)
