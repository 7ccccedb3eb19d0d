/*
 * Pairs a list of upcoming games with a count kept as text, not derived from games.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

data class UpcomingStartsViewItem(
    val count: String,
    val games: List<UpcomingStartsGame>
)
