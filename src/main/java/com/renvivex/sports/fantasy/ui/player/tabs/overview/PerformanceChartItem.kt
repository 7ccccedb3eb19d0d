package com.renvivex.sports.fantasy.ui.player.tabs.overview

/**
 * points is the plotted number; pointsLabel is its separate display text.
 */
data class PerformanceChartItem(
    val isProjection: Boolean,
    val points: Float,
    val pointsLabel: String,
    val opponentTeamAbbr: String,
    val isHomeGame: Boolean,
    val isByeWeek: Boolean,
    val period: String
)
