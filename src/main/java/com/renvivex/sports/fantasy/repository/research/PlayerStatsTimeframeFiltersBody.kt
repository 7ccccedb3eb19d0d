/*
 * Response body built on ApiResponseBody that carries one nullable StatsFilter.
 */
package com.renvivex.sports.fantasy.repository.research

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerStatsTimeframeFiltersBody(
    val stats_filters: StatsFilter?
): ApiResponseBody()
