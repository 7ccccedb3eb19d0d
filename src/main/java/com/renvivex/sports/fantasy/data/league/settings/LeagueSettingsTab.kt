/*
 * A titled tab holding sections and footnotes; every field, including tracking_type, defaults to
 * null.
 */
package com.renvivex.sports.fantasy.data.league.settings

data class LeagueSettingsTab(
    val title: String? = null,
    val sections: List<LeagueSettingsSection>? = null,
    val footnotes: List<String>? = null,
    val tracking_type: String? = null,
)
