package com.renvivex.sports.fantasy.ui.roster

/**
 * One label/value line of a roster policy group.
 */
data class RosterPolicyItem(
    val label: String,
    val value: String
)
