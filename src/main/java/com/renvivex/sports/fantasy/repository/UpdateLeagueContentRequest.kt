/*
 * Carries nullable sport, league id and payload strings; any of them may be null.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateLeagueContentRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?,
)
