/*
 * Groups the nullable parameters for fetching roster players; any of them, league and team
 * identifiers included, may be null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterPlayersRequest(
    val sport: String?,
    val leagueId: String?,
    val team_id: String?,
    val view: String?,
    val lineup_period: String?,
    val lineup_point: String?,
    val stats_type: String?,
    val stats_period: String?,
    val timeframe: String?,
)
