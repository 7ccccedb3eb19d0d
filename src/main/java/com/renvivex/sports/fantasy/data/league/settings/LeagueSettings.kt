/*
 * Root of the league settings tree, holding an optional list of tabs.
 */
package com.renvivex.sports.fantasy.data.league.settings

data class LeagueSettings(
    val tabs: List<LeagueSettingsTab>? = null,
)
