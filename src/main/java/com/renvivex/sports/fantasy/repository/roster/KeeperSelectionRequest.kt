/*
 * Carries sport, league and a payload kept as an unparsed string, all nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class KeeperSelectionRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
