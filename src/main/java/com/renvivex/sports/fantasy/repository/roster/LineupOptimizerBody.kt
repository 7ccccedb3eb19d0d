/*
 * Response body wrapping an optional LineupOptimizer, which defaults to null.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LineupOptimizerBody(
        val lineup_optimizer: LineupOptimizer? = null
) : ApiResponseBody()
