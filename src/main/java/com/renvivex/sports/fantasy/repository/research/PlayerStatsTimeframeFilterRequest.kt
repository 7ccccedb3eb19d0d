/*
 * Request input for the timeframe filters call, where sport and league id may each be null.
 */
package com.renvivex.sports.fantasy.repository.research

data class PlayerStatsTimeframeFilterRequest(
    val sport: String?,
    val leagueId: String?
)
