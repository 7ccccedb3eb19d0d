/*
 * Response body carrying a join link, an invite id and an optional Team.
 */
package com.renvivex.sports.fantasy.data.team

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class JoinTeamUrl(
        val join_team_url: String?,
        val invite_id: String?,
        val team: Team?) : ApiResponseBody()
