/*
 * Groups the sport, league, player and drop-player ids, every one a nullable string.
 */
package com.renvivex.sports.fantasy.repository

data class AddDropCompareInfoRequest(
    val sport: String?,
    val leagueId: String?,
    val playerId: String?,
    val dropPlayerId: String?
)
