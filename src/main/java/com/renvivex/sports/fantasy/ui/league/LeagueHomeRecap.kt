/*
 * Holds a recap's content id and title, both nullable and null by default.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeRecap(
    val content_id: String? = null,
    val title: String? = null
)
