/*
 * Groups sport, league and team ids, all nullable; data class equality treats requests with equal
 * ids as equal.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterNewsRequest(val sport: String?, val leagueId: String?, val teamId: String?);
