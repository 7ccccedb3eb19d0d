/*
 * Holds one team's display names, logo, id and owner list; every field may be null.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.league.Owner

data class LeagueTeamInfo(
    val logo: String?,
    val abbr: String?,
    val short_name: String?,
    val name: String?,
    val long_abbr: String?,
    val owners: List<Owner>?,
    val id: String?
)
