/*
 * Holds nullable sport, league and team ids plus a ManageTeamPayload object.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.repository.payload.ManageTeamPayload

data class UpdateTeamRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?,
    val payload: ManageTeamPayload?,
)
