/*
 * Nullable sport and league identifiers for a league feed request.
 */
package com.renvivex.sports.fantasy.repository.league

data class LeagueFeedRequest(val sport: String?, val leagueId : String?)
