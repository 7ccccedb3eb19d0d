/*
 * Holds two nullable string identifiers, sport and league, for a research request.
 */
package com.renvivex.sports.fantasy.repository.research

data class TwoStartPitchersRequest(
        val sport: String?,
        val leagueId: String?
)
