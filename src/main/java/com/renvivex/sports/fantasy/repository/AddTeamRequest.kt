/*
 * Sport and league id passed when adding a team.
 */
package com.renvivex.sports.fantasy.repository

data class AddTeamRequest(
    val sport: String?,
    val leagueId: String?
)
