/*
 * Holds nullable stats-lookup filters plus non-null Int offset and limit; data class equality
 * compares all nine fields.
 */
package com.renvivex.sports.fantasy.repository

data class PlayerLookupStatsRequest(
    val sport: String?,
    val leagueId: String?,
    val period: String?,
    val timeFrame: String?,
    val statsType: String?,
    val playerStatus: String?,
    val position: String?,
    val offset: Int,
    val limit: Int
)
