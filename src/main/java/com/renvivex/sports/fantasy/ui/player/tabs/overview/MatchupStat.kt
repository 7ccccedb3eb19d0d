package com.renvivex.sports.fantasy.ui.player.tabs.overview

/**
 * A single matchup stat with its label, value and optional highlight.
 */
data class MatchupStat(
    val label: String,
    val stat: String,
    val statHighlight: String?,
)
