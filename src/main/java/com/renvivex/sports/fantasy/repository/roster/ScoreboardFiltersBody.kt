/*
 * Wraps scoreboard filters in ApiResponseBody; building it with no arguments leaves the filters
 * null.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class ScoreboardFiltersBody(
    val scoreboard_filters: ScoreboardFilters? = null
): ApiResponseBody()
