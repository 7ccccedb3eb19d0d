/*
 * An ApiResponseBody with a non-null team list; equality compares only that list.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class TeamInfoResponse(val teams: List<LeagueTeamInfo>): ApiResponseBody()
