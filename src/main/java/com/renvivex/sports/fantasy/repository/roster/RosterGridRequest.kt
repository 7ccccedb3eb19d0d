/*
 * Carries nullable sport and league identifiers for a roster grid request.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterGridRequest(
    val sport: String?,
    val leagueId: String?
)
