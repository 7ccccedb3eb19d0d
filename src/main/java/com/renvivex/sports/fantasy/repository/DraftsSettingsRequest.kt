/*
 * Holds sport, league id and payload for a draft settings request.
 */
package com.renvivex.sports.fantasy.repository

data class DraftsSettingsRequest(

    val sport: String?,

    val leagueId: String?,

    val payload: String?
)
