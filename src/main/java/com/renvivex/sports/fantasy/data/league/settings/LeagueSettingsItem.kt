/*
 * A settings entry with label, description and one value or a list; subItems nests more entries of
 * the same type, to any depth.
 */
package com.renvivex.sports.fantasy.data.league.settings

data class LeagueSettingsItem(
    val label: String? = null,
    val description: String? = null,
    val value: String? = null,
    val values: List<String>? = null,
    val subItems: List<LeagueSettingsItem>? = null,
)
