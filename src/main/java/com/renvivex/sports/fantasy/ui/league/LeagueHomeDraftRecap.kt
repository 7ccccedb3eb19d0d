/*
 * Draft recap title, grade and content id, each defaulting to null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeDraftRecap(
    val title: String? = null,
    val grade: String? = null,
    val content_id: String? = null
)
