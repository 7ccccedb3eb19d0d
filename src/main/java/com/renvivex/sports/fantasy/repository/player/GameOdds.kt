/*
 * Groups team odds with a total; total has no default and must be passed explicitly.
 */
package com.renvivex.sports.fantasy.repository.player

data class GameOdds(
    val team_odds: List<TeamOdds>? = emptyList(),
    val total: TotalOdds?,
)
