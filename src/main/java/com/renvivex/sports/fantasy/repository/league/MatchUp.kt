/*
 * Holds one matchup's points, status, result and period against an opponent Team; every other
 * field, is_home_matchup included, is a nullable String.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.league.Team

data class MatchUp(
    val record: String?,
    val matchup_status: String?,
    val points: String?,
    val opponent: Team?,
    val result: String?,
    val is_home_matchup: String?,
    val opponent_points: String?,
    val id: String?,
    val period_type: String?,
    val period: String?
)
