/*
 * One row of a league settings page: type picks its form, with optional label, description and
 * datapoint values.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

data class LeagueSettingsListItem(
    val type: LeagueSettingsListItemType,
    val label: String? = null,
    val description: String? = null,
    val datapoint: String? = null,
    val datapoints: List<String>? = null
): LeagueSettingsItem()
