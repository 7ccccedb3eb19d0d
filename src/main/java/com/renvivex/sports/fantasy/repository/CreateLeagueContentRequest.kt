/*
 * Groups nullable sport, league ID and payload strings for creating league content.
 */
package com.renvivex.sports.fantasy.repository

data class CreateLeagueContentRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
