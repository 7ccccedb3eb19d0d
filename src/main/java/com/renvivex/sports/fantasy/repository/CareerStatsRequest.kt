/*
 * Groups sport, league and player ids, and data class equality compares all three.
 */
package com.renvivex.sports.fantasy.repository

data class CareerStatsRequest(val sport: String?, val leagueId: String?, val playerId: String?)
