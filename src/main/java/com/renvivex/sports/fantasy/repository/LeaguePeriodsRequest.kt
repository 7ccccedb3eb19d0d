/*
 * Nullable sport and league id strings plus non-null Int counts of past and future periods.
 */
package com.renvivex.sports.fantasy.repository

data class LeaguePeriodsRequest(
    val sport: String?,
    val leagueId: String?,
    val pastPeriods: Int,
    val futurePeriods: Int
)
