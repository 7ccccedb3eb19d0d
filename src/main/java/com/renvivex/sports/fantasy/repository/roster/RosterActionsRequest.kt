/*
 * Carries nullable sport, league and team identifiers for roster actions.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterActionsRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?
)
