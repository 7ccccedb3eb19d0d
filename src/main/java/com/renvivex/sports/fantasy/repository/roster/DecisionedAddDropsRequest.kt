/*
 * Holds sport, league and a raw payload string, and all three fields are nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class DecisionedAddDropsRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
