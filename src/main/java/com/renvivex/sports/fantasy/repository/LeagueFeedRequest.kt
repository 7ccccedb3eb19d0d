/*
 * Feed query value: nullable sport, league, content type and timestamp strings, plus a non-null
 * Int limit.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueFeedRequest(
    val sport: String?,
    val leagueId: String?,
    val contentType: String?,
    val limit: Int,
    val olderThanTimestamp: String?,
)
