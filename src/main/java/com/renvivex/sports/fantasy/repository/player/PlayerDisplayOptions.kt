/*
 * Holds three display flags as nullable strings rather than as booleans.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerDisplayOptions(
    val show_free_agent_indicator: String?,
    val show_action_icons: String?,
    val show_locked_indicator: String?
)
