/*
 * Describes one chart bar: numeric points plus their label and period, with projection, home and
 * bye flags defaulting to false.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

data class PerformanceChartItem(
    val isProjection: Boolean = false,
    val points: Float,
    val pointsLabel: String,
    val opponentTeamAbbr: String = "",
    val isHomeGame: Boolean = false,
    val isByeWeek: Boolean = false,
    val period: String
)
