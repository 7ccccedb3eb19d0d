package com.renvivex.sports.fantasy.repository

/**
 * class for fetching fantasy trends
 */
data class FantasyTrendsRequest(
    val sport: String?,
    val leagueId: String?,
    val playerId: String?
)
