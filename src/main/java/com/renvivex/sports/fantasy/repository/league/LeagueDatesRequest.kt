/*
 * Nullable sport and league identifiers for a league dates request.
 */
package com.renvivex.sports.fantasy.repository.league

data class LeagueDatesRequest(val sport: String?, val leagueId : String?)
