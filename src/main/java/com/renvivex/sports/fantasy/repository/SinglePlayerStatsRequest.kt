/*
 * Identifies one player's stats by sport, league, period and timeframe, and every field is
 * nullable.
 */
package com.renvivex.sports.fantasy.repository

data class SinglePlayerStatsRequest(val sport: String?, val leagueId: String?, val period: String?, val timeframe: String?, val playerId: String?)
