/*
 * Holds the sport, title and stat column labels for a sticky header in the scout team screen.
 */
package com.renvivex.sports.fantasy.ui.scout

data class ScoutTeamStickyHeader(
        val sport: String,
        val title: String,
        val stats: List<String>
)
