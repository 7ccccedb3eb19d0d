/*
 * Holds one team's roster data as an immutable value; every field is nullable except standings, so
 * a RosterTeam cannot be built without one, and is_vacant and budget_remaining stay strings.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.league.Owner

data class RosterTeam(
    val logo: String?,
    val division: String?,
    val abbr: String?,
    val short_name: String?,
    val name: String?,
    val long_abbr: String?,
    val owners: List<Owner>?,
    val id: String?,
    val standings: Standings,
    val is_vacant: String?,
    val budget_remaining: String?
) {
}
