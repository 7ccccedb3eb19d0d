/*
 * Has the same three nullable keys as the allowed-actions request, but is a separate type.
 */
package com.renvivex.sports.fantasy.repository

data class GetMyTeamRosterAndLeagueTeamsRequest(val sport: String?, val leagueId: String?, val teamId: String?)
