package com.renvivex.sports.fantasy.ui.player.tabs.overview

/**
 * A legend item with its label and whether it marks a projection.
 */
data class LegendItem(
    val label: String,
    val isProjection: Boolean,
)
