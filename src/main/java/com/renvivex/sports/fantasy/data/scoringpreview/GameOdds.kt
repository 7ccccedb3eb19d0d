/*
 * Carries a game's status and odds as nullable strings with no defaults, so each one must be
 * passed in.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

data class GameOdds(
    val game_status: String?,
    val odds_from_preferred_book: String?,
    val odds: String?
)
