/*
 * The label of a section header and an optional list of string values.
 */
package com.renvivex.sports.fantasy.data.league.settings

data class LeagueSettingsHeader(
    val label: String? = null,
    val values: List<String>? = null,
)
