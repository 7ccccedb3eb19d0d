/*
 * API response listing fantasy teams, with last_updated and checksum strings defaulting to null
 * when absent.
 */
package com.renvivex.sports.fantasy.data.team

import com.renvivex.sports.fantasy.data.ApiResponseBody

class UserTeamsBody(
    val fantasy_teams: List<FantasyTeam>?,
    val last_updated: String? = null,
    val checksum: String? = null
)
    : ApiResponseBody()
