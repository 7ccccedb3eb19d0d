/*
 * Holds three nullable strings about lineup state; none has a default, so every construction
 * passes all three.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterLineupSettings(
    val offseason: String?,
    val daily_lineups: String?,
    val draft_in_progress: String?
)
