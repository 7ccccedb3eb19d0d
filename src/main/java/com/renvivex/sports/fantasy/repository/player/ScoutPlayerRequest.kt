package com.renvivex.sports.fantasy.repository.player

/**
 * Bundles sport, league id and payload, matching the parameters of updateScoutStatus; all three
 * are nullable.
 */
data class ScoutPlayerRequest(val sport : String?,
                              val leagueId : String?,
                              val payload : String?) {
}
