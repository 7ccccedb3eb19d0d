/*
 * Draft settings for the league home screen, with its flags and times all kept as nullable
 * strings.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeDraftConfig(
    val is_live: String? = null,
    val start_time: String? = null,
    val show_countdown: String? = null,
    val type_text: String? = null,
    val type: String? = null,
    val is_scheduled: String? = null
)
