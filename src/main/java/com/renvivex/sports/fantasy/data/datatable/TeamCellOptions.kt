/*
 * Holds team cell display settings as nullable strings, each defaulting to null.
 */
package com.renvivex.sports.fantasy.data.datatable

data class TeamCellOptions(
    val name_key: String? = null,
    val show_logo: String? = null,
    val show_bye_week: String? = null,
    val show_rank: String? = null,
    val show_rpw: String? = null,
)
