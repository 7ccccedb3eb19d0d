/*
 * Holds a nullable sport, league ID and string payload; two instances are equal when all three
 * match.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateTeamInfoRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
