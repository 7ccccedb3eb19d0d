/*
 * Groups the league home overview data: a title, a list of strings named order, and six optional
 * sections that all share one component type.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeOverview(
    val title: String? = null,
    val order: List<String>? = emptyList(),
    val message_board: LeagueHomeOverviewComponent? = null,
    val notifications: LeagueHomeOverviewComponent? = null,
    val schedule: LeagueHomeOverviewComponent? = null,
    val standings: LeagueHomeOverviewComponent? = null,
    val waivers: LeagueHomeOverviewComponent? = null,
    val fantasy_journalist: LeagueHomeOverviewComponent? = null
)
