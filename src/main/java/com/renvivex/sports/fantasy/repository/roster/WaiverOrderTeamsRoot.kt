/*
 * Wraps a nullable list of waiver-order teams, empty by default.
 */
package com.renvivex.sports.fantasy.repository.roster

data class WaiverOrderTeamsRoot(
    val teams: List<WaiverOrderTeam>? = emptyList()
)
