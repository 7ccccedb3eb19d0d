/*
 * Adds a nullable point string to the sport, league and team keys.
 */
package com.renvivex.sports.fantasy.repository

data class GetOpponentTeamRosterRequest(val sport: String?, val leagueId: String?, val teamId: String?, val point: String?)
