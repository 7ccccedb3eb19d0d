/*
 * Carries a non-null list of add/drop players as an API response body.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LeagueAddDropSearchResponse(
    val players: List<CommishToolsAddDropPlayer>
) : ApiResponseBody()
