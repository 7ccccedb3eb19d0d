/*
 * Boolean display switches for a player cell, all off by default except showDayInNextGame, which
 * starts on.
 */
package com.renvivex.sports.fantasy.data.datatable

/**
 * showDayInNextGame is the reverse of hide_weekday_in_next_game, and showMyTeamHighlight has no
 * string counterpart.
 */
data class PlayerDisplayOptions(
    val showFreeAgentIndicator: Boolean = false,
    val showActionIcon: Boolean = false,
    val showRank: Boolean = false,
    val showNextGame: Boolean = false,
    val showByeWeek: Boolean = false,
    val showLockedIcon: Boolean = false,
    val showLineupIndicator: Boolean = false,
    val showFullName: Boolean = false,
    val showDayInNextGame: Boolean = true,
    val showMyTeamHighlight: Boolean = false,
)
