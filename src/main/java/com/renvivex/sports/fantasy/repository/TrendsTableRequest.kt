/*
 * Bundles a required mostType with nullable sport, league, position, status, team, limit and
 * offset values; only mostType can never be null.
 */
package com.renvivex.sports.fantasy.repository

data class TrendsTableRequest(
    val mostType: String,
    val sport: String?,
    val leagueId: String?,
    val position: String?,
    val playerStatus: String?,
    val proStatus: String?,
    val proTeam: String?,
    val limit: Int?,
    val offset: Int?
)
