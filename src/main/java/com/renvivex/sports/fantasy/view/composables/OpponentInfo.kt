package com.renvivex.sports.fantasy.view.composables

/**
 * Data class to hold structured opponent information
 */
data class OpponentInfo(
    val rank: Int?,
    val label: String?,
    val matchupLabel: String?
)
