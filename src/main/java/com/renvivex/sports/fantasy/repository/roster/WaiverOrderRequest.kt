/*
 * Pairs a sport with a league id for a waiver order request, and both may be null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class WaiverOrderRequest(
    val sport: String?,
    val leagueId: String?
)
