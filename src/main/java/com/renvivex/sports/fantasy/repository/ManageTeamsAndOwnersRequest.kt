/*
 * Holds the sport and league identifiers, both of which may be null.
 */
package com.renvivex.sports.fantasy.repository

data class ManageTeamsAndOwnersRequest(val sport: String?, val leagueId: String?)
