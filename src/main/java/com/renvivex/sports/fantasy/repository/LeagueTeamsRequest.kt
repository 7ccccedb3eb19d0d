/*
 * Carries sport and league ids, plus includeTradeRestriction, null by default.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueTeamsRequest(val sport: String?, val leagueId: String?, val includeTradeRestriction: Int? = null)
