/*
 * Holds the player news filters as nullable values, with offset typed as Int and offsetFromId
 * typed as String.
 */
package com.renvivex.sports.fantasy.repository.research

data class PlayerNewsRequest(
    val sport: String?,
    val leagueId: String?,
    val proTeamFilter: String?,
    val positionFilter: String?,
    val freeAgents: String?,
    val offset: Int?,
    val offsetFromId: String?
)
