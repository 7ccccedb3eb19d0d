/*
 * Six nullable strings; equality, hashing and copy cover all six fields.
 */
package com.renvivex.sports.fantasy.repository

data class MyTeamPlayerStatsRequest(val sport: String?, val leagueId: String?, val teamId: String?, val period: String?, val timeFrame: String?, val statsType: String?)
