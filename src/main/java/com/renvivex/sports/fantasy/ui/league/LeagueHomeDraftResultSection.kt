/*
 * Holds one nullable title for a draft results section, defaulting to null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeDraftResultSection(
    val title: String? = null
)
