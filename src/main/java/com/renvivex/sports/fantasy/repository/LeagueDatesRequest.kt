/*
 * Immutable value pairing nullable sport and league id strings, compared by value.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueDatesRequest(
    val sport: String?,
    val leagueId: String?
)
