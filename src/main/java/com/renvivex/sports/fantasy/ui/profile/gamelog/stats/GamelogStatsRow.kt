package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

/**
 * Player game-specific stats
 */
data class GamelogStatsRow(val stats: List<String?>) : GamelogRow
