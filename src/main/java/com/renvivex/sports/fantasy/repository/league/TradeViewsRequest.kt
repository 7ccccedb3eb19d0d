/*
 * Carries just a sport and a league id, both nullable strings.
 */
package com.renvivex.sports.fantasy.repository.league

data class TradeViewsRequest (
    val sport: String?,
    val leagueId: String?
)
