/*
 * Pairs a team name with a year, and neither may be null.
 */
package com.renvivex.sports.fantasy.ui.league

data class ChampionViewItem(
    val teamName: String,
    val year: String
)
