/*
 * Holds one period's values as nullable strings, all defaulting to null, so any field can be left
 * out.
 */
package com.renvivex.sports.fantasy.repository.player

data class GraphPeriod(
    val id: String? = null,
    val actual: String? = null,
    val projections: String? = null,
    val opponent: String? = null,
    val home_game: String? = null,
    val bye: String? = null,
    val is_past_period: String? = null,
    val dnp: String? = null
)
