/*
 * Sport and league id identifying whose team info to fetch; both are nullable.
 */
package com.renvivex.sports.fantasy.repository.league

data class MyTeamInfoRequest(val sport: String?, val leagueId: String?)
