package com.renvivex.sports.fantasy.ui.player.tabs.stats

/**
 * Immutable data class representing a single career stats row.
 */
data class CareerStatsItem(
    val year: String,
    val teamAbbr: String?,
    val teamLogoUrl: String?,
    val stats: List<String>
)
