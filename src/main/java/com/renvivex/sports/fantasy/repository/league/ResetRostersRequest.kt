/*
 * Sport and league id naming the league whose rosters are reset; both are nullable.
 */
package com.renvivex.sports.fantasy.repository.league

data class ResetRostersRequest(val sport: String?, val leagueId: String?)
