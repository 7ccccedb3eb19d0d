/*
 * Four player list display settings held as nullable strings, each null by default.
 */
package com.renvivex.sports.fantasy.data.datatable

data class PlayerListOptions(
    val show_free_agent_indicator: String? = null,
    val show_fullname: String? = null,
    val show_reserve_indicator: String? = null,
    val show_team_logo: String? = null
)
