/*
 * Carries an API response's pro team list, which defaults to empty but may still be null.
 */
package com.renvivex.sports.fantasy.repository.proteams

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class ProTeamsBody(
    val pro_teams: List<ProTeamApiModel>? = emptyList()
) : ApiResponseBody()
