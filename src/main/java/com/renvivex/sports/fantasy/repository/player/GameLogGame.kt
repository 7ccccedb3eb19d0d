/*
 * Holds one game-log entry as nullable text fields, so scores, week and rank values need parsing
 * before arithmetic.
 */
package com.renvivex.sports.fantasy.repository.player

/**
 * With no arguments, stats starts empty rather than null, and every other field starts null.
 */
data class GameLogGame(
    val point: String? = null,
    val home_game: String? = null,
    val stats: List<String>? = emptyList(),
    val home_score: String? = null,
    val opponent: String? = null,
    val game_date: String? = null,
    val team: String? = null,
    val away_score: String? = null,
    val bye_week: String? = null,
    val scheduled: String? = null,
    val week: String? = null,
    val oprk_color: String? = null,
    val dnp: String? = null,
    val start_time: String? = null,
    val oprk: String? = null,
    val prk: String? = null,
)
