/*
 * Immutable data class pairing a nullable sport with a nullable league id.
 */
package com.renvivex.sports.fantasy.repository

data class TwoStartPitchersRequest(
    val sport: String?,
    val leagueId: String?,
)
