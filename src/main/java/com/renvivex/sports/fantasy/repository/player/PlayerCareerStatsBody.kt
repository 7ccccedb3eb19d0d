/*
 * Extends ApiResponseBody with a career stats list that defaults to empty but may be null.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerCareerStatsBody(
    val career_stats: List<PlayerCareerStats>? = emptyList()
) : ApiResponseBody()
