package com.renvivex.sports.fantasy.repository

/**
 * type and scoring are the scoring-format params of the ADP table; callers set type for baseball
 * and scoring for football, and leave the other null.
 */
data class ADPTableRequest(
    val sport: String?,
    val leagueId: String?,
    val type: String?,
    val scoring: String?,
    val position: String?
)
