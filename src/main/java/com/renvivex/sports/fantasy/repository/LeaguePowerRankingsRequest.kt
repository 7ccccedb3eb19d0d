/*
 * Immutable value of nullable sport, league id and content id strings.
 */
package com.renvivex.sports.fantasy.repository

data class LeaguePowerRankingsRequest(
    val sport: String?,
    val leagueId: String?,
    val contentId: String?,
)
