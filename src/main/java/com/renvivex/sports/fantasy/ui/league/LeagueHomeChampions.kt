/*
 * Pairs a heading with a list of champions, either of which may be null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeChampions(
    val title: String? = null,
    val champions: List<Champion>? = null
)
