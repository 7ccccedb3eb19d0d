/*
 * Holds one message photo's attributes as nullable strings, each defaulting to null when absent.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueMessagePhoto(
    val width: String? = null,
    val height: String? = null,
    val url: String? = null,
    val type: String? = null,
    val label: String? = null,
    val is_mobile: String? = null,
    val file: String? = null
)
