/*
 * Eight nullable request parameters with no defaults, so each must be passed explicitly, even as
 * null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class AddDropPlayersRequest(
        val sport: String?,
        val leagueId: String?,
        val teamId: String?,
        val view: String?,
        val stats_type: String?,
        val stats_period: String?,
        val timeframe: String?,
        val addPlayerId: String?
)
