/*
 * Holds the sport, league, team and invites-and-contacts payload as one value object with nullable
 * fields.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.repository.payload.InvitesAndContactsPayload

data class AddCoOwnerRequest(
    val sport: String?,
    val leagueId: String?,
    val teamId: String?,
    val payload: InvitesAndContactsPayload?
)
