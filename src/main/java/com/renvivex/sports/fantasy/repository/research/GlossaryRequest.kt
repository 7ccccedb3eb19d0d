/*
 * Holds nullable sport and league ID, and neither has a default value.
 */
package com.renvivex.sports.fantasy.repository.research

data class GlossaryRequest(
    val sport: String?,
    val leagueId: String?
)
