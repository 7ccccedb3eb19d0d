/*
 * Holds the stats-table filters as nullable strings, and limit and offset are the only Int fields,
 * with nothing defaulted.
 */
package com.renvivex.sports.fantasy.repository.research

data class PlayerStatsTableRequest(
    val sport: String?,
    val leagueId: String?,
    val timeFrame: String?,
    val statsType: String?,
    val period: String?,
    val position: String?,
    val playerStatus: String?,
    val limit: Int?,
    val offset: Int?
    )
