/*
 * A LeagueSettingsItem subtype holding the list of segment titles.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

data class LeagueSettingsSegmentedControl(
    val titles: List<String>,
) : LeagueSettingsItem()
