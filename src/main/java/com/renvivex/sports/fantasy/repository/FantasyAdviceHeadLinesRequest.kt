package com.renvivex.sports.fantasy.repository

/**
 * class for fetching fantasy advice headlines
 */
data class FantasyAdviceHeadLinesRequest(
    val sport: String?,
    val leagueId: String?,
    val offset: Int,
    val limit: Int
)
