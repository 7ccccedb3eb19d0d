/*
 * Holds nullable position, author and type filters with non-null Int offset and limit.
 */
package com.renvivex.sports.fantasy.repository

data class RankingsRequest(
    val sport: String?,
    val leagueId: String?,
    val position: String?,
    val author: String?,
    val type: String?,
    val offset: Int,
    val limit: Int
)
