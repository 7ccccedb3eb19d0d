/*
 * Lists scoreboard timeframes; the default is an empty list, though null can still be passed
 * explicitly.
 */
package com.renvivex.sports.fantasy.repository.roster

data class ScoreboardFilters(
    val timeframes: List<ScoreboardTimeframe>? = listOf()
)
