/*
 * Identifies a player profile to load; statsGroup defaults to null when omitted.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerProfileRequest(
    val sport: String?,
    val leagueId: String?,
    val playerId: String?,
    val statsGroup: String? = null
)
