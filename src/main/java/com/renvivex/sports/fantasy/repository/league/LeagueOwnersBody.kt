/*
 * API response body whose owners list defaults to empty, though null is still accepted.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.Owner

data class LeagueOwnersBody(val owners: List<Owner>? = emptyList()) : ApiResponseBody()
