/*
 * Response body wrapping one optional LineupOptimizer, null when not supplied.
 */
package com.renvivex.sports.fantasy.data.lineupoptimizer

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LineupOptimizerBody(val lineup_optimizer: LineupOptimizer? = null): ApiResponseBody()
