/*
 * Carries sport, league id and a payload string, all nullable, for reordering add/drops.
 */
package com.renvivex.sports.fantasy.repository.roster

data class ReorderAddDropsRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
