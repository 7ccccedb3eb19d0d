/*
 * Groups nullable sport, league id and payload strings, with value-based equality and copy.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateFaabBidRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?,
)
