/*
 * Holds nullable sport, league and team ids plus a ManageOwnerPayload object.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.repository.payload.ManageOwnerPayload

data class UpdateOwnerRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?,
    val payload: ManageOwnerPayload?,
)
