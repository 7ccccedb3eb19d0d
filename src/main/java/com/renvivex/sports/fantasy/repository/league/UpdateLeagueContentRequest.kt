/*
 * Bundles four nullable strings (sport, league id, content id and payload) into one value.
 */
package com.renvivex.sports.fantasy.repository.league

data class UpdateLeagueContentRequest(
    val sport: String?,
    val leagueId: String?,
    val contentId: String?,
    val payload: String?
)
