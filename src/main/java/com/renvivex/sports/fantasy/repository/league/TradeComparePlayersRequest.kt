/*
 * Carries nullable string parameters for one request; only the two player sections and the
 * transaction id default to null, so callers can omit them.
 */
package com.renvivex.sports.fantasy.repository.league

data class TradeComparePlayersRequest(
    val sport: String?,
    val leagueId: String?,
    val type: String?,
    val view: String?,
    val statsType: String?,
    val statsPeriod: String?,
    val timeframe: String?,
    val section1Players: String? = null,
    val section2Players: String? = null,
    val transactionId: String? = null
)
