/*
 * Groups five nullable strings for a scout-team request; none has a default, so all must be
 * passed.
 */
package com.renvivex.sports.fantasy.repository.roster

data class ScoutTeamRequest(
    val sport: String?,
    val leagueId: String?,
    val view: String?,
    val statsType: String?,
    val statsPeriod: String?
)
