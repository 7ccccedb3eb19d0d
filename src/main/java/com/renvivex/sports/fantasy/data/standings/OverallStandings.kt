/*
 * Holds an optional standings period plus team and division lists, both empty by default.
 */
package com.renvivex.sports.fantasy.data.standings

data class OverallStandings(
    val period: String? = null,
    val teams : List<Team> = emptyList(),
    val divisions : List<Division> = emptyList()
)
