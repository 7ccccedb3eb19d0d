/*
 * Pairs a sport with a league id to ask for trade blocks.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeBlocksRequest(
    val sport: String?,
    val leagueId: String?
)
