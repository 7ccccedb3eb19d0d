package com.renvivex.sports.fantasy.ui.roster

/**
 * The alert a roster action shows in place of navigating.
 */
data class RosterActionAlert(
    val message: String,
    val title: String
)
