/*
 * Carries the sport, league and team identifiers together with an invites-and-contacts payload;
 * any of the four fields may be null.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.repository.payload.InvitesAndContactsPayload

data class ReplaceOwnerRequest(val sport: String?, val leagueId: String?, val teamId: String?, val payload: InvitesAndContactsPayload?)
