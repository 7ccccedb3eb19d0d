package com.renvivex.sports.fantasy.ui.league

/**
 * The league_home object of the league home response: the raw cards and the order they show in.
 */
data class LeagueHomeRoot(
    val components: LeagueHomeComponents? = null,
    val component_order: List<String>? = null,
    val is_daily: String? = null
)
