/*
 * Carries the sport and league id for a league home request; both may be null but have no
 * defaults, so both must be passed.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeRequest(val sport: String?, val leagueId: String?)
