/*
 * Boolean flags for player list display, each false when not given.
 */
package com.renvivex.sports.fantasy.data.datatable

data class PlayerListDisplayOptions(
    val showFreeAgentIndicator: Boolean = false,
    val showFullName: Boolean = false,
    val showReserveIndicator: Boolean = false,
    val showTeamLogo: Boolean = false
)
