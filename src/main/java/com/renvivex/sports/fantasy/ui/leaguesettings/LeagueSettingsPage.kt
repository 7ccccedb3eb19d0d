/*
 * One league settings page: its type, an optional title, its rows and a tracking string.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

data class LeagueSettingsPage(
    val type: LeagueSettingsPageType,
    val title: String? = null,
    val items: List<LeagueSettingsListItem>? = null,
    val trackingType: String? = null
)
