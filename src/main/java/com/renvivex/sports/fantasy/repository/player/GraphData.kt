/*
 * Holds chart periods and projection sources, with the max value, year and pre-season flag stored
 * as nullable strings.
 */
package com.renvivex.sports.fantasy.repository.player

data class GraphData(
    val periods: List<GraphPeriod>? = emptyList(),
    val max_value: String? = null,
    val projection_sources: GraphProjectionSources? = null,
    val year: String? = null,
    val current_period: String? = null,
    val is_pre_season: String? = null,
)
