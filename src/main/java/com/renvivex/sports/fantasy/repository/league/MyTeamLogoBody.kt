/*
 * Response body carrying one TeamLogo; unlike nearby types, team_logo is non-nullable.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class MyTeamLogoBody(val team_logo: TeamLogo): ApiResponseBody()
