/*
 * Groups sport, league and position as nullable strings in one value object.
 */
package com.renvivex.sports.fantasy.repository

data class AvgDraftPositionRequest(
    val sport: String?,
    val leagueId: String?,
    val position: String?
)
