/*
 * Describes one matchup as seen from one side: its points against the opponent's, the opponent's
 * ID, name and logo, plus result, type, third-place and championship values, all as nullable
 * strings.
 */
package com.renvivex.sports.fantasy.data.league.scoring

data class MatchUp(
    val id: String? = null,
    val result: String? = null,
    val pts: String? = null,
    val opponent_pts: String? = null,
    val home_away: String? = null,
    val opponent_team_id: String? = null,
    val opponent_team: String? = null,
    val opponent_team_logo: String? = null,
    val type: String? = null,
    val thirdplace: String? = null,
    val championship: String? = null
)
