/*
 * Identifies a single team by its sport, league and team ids.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueTeamRequest(val sport: String?, val leagueId: String?, val teamId: String?)
