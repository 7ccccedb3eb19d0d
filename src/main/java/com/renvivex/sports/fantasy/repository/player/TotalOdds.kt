/*
 * Holds a game total and its over and under odds, all as nullable strings.
 */
package com.renvivex.sports.fantasy.repository.player

data class TotalOdds(
    val under_odds: String?,
    val over_odds: String?,
    val total: String?,
    val selection_ids: OverUnderSelectionIds?
)
