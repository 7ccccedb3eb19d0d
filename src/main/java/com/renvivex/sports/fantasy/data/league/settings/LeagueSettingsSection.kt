/*
 * Groups settings items under an optional header, along with a layout string and footnotes.
 */
package com.renvivex.sports.fantasy.data.league.settings

data class LeagueSettingsSection(
    val header: LeagueSettingsHeader? = null,
    val items: List<LeagueSettingsItem>? = null,
    val layout: String? = null,
    val footnotes: List<String>? = null,
)
