/*
 * Wraps a nullable live scoring snapshot as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.data.league.scoring

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LiveScoringBody(
    val live_scoring: LiveScoring? = null
) : ApiResponseBody()
