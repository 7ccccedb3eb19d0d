/*
 * One row holding label, value and sub_dash_for_emdash strings, each nullable and null by default.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeOverviewListItem(
    val label: String? = null,
    val value: String? = null,
    val sub_dash_for_emdash: String? = null
)
