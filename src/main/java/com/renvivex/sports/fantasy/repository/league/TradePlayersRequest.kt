/*
 * Holds seven nullable string parameters; none has a default, so callers must pass each one.
 */
package com.renvivex.sports.fantasy.repository.league

data class TradePlayersRequest(
    val sport: String?,
    val leagueId: String?,
    val team_id: String?,
    val view: String?,
    val stats_type: String?,
    val stats_period: String?,
    val timeframe: String?
)
