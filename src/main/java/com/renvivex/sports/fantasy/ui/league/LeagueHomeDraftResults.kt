/*
 * Draft results with a nested section and recap; order defaults to an empty list rather than null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeDraftResults(
    val title: String? = null,
    val results: LeagueHomeDraftResultSection? = null,
    val recap: LeagueHomeRecap? = null,
    val order: List<String>? = emptyList()
)
