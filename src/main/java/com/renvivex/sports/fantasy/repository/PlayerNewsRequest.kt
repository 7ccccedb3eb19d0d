/*
 * Holds nullable sport, league and team filters alongside non-null Int offset and limit.
 */
package com.renvivex.sports.fantasy.repository

data class PlayerNewsRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?,
    val offset: Int,
    val limit: Int
)
