/*
 * Collects nullable sport, league, team, round and timeframe strings for draft results.
 */
package com.renvivex.sports.fantasy.repository

data class DraftResultsRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?,
    val round: String?,
    val timeframe: String?
)
