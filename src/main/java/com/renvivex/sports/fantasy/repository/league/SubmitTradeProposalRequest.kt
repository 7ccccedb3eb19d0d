/*
 * Bundles sport, league id and payload strings; any of the three may be null.
 */
package com.renvivex.sports.fantasy.repository.league

data class SubmitTradeProposalRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
