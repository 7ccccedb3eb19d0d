/*
 * Immutable value pairing nullable sport and league id strings, with value-based equality.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueOwnersRequest(
    val sport: String?,
    val leagueId: String?
)
