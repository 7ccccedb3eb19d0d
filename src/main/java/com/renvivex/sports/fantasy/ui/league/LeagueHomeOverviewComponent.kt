/*
 * Describes one overview section: rows, a title and a hide_link string; rows default to empty but
 * may be null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeOverviewComponent(
    val list: List<LeagueHomeOverviewListItem>? = emptyList(),
    val title: String? = null,
    val hide_link: String? = null
)
