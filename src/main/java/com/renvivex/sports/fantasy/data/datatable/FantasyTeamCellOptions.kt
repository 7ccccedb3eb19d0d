/*
 * Holds four team-cell display options as nullable strings, all defaulting to null.
 */
package com.renvivex.sports.fantasy.data.datatable

data class FantasyTeamCellOptions(
    val name_key: String? = null,
    val show_avatar: String? = null,
    val show_manager: String? = null,
    val show_rpw: String? = null
)
