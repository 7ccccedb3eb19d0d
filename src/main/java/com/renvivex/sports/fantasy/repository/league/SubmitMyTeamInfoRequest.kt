/*
 * Bundles sport, league id and a free-form payload string, all nullable.
 */
package com.renvivex.sports.fantasy.repository.league

data class SubmitMyTeamInfoRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
