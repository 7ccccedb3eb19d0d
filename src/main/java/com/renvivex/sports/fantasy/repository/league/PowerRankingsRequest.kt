/*
 * Sport and league id for a power rankings request; both are nullable.
 */
package com.renvivex.sports.fantasy.repository.league

data class PowerRankingsRequest(val sport: String?, val leagueId: String?)
