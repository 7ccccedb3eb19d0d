/*
 * Response body for the user's team, extending ApiResponseBody; the commissioner flag, record and
 * rank all come as nullable strings.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.Team

data class MyTeamInfoBody(
    val team: Team?,
    val is_commissioner: String?,
    val uses_custom_logo: String?,
    val default_logo: String?,
    val record: String?,
    val rank: String?
) : ApiResponseBody()
