/*
 * Unlike the other request classes here, all three strings are non-null, so construction needs
 * real values.
 */
package com.renvivex.sports.fantasy.repository

data class LineupOptimizerRequest(
    val sport: String,
    val leagueId: String,
    val teamId: String,
)
