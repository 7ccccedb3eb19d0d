/*
 * Player cell display flags kept as nullable strings, each null when absent.
 */
package com.renvivex.sports.fantasy.data.datatable

/**
 * Nothing here turns the strings into Booleans, so code that reads them must interpret the values
 * itself.
 */
data class PlayerCellOptions(
    val show_free_agent_indicator: String? = null,
    val show_action_icons: String? = null,
    val show_rank: String? = null,
    val show_next_game: String? = null,
    val show_bye_week: String? = null,
    val show_locked_indicator: String? = null,
    val show_lineup_slot_indicator: String? = null,
    val show_fullname: String? = null,
    val hide_weekday_in_next_game: String? = null
)
