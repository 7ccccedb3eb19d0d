/*
 * Describes one team's side of a matchup as an immutable value, with points and record kept as
 * nullable strings.
 */
package com.renvivex.sports.fantasy.data.schedule

import com.renvivex.sports.fantasy.data.league.Owner

/**
 * Owners defaults to an empty list, but it can still be set to null, and its entries can be null
 * too.
 */
data class MatchUpTeam(
    val id: String? = null,
    val long_abbr: String? = null,
    val short_name: String? = null,
    val division: String? = null,
    val name: String? = null,
    val points: String? = null,
    val logo: String? = null,
    val abbr: String? = null,
    val owners: List<Owner?>? = emptyList(),
    val record: String? = null,
    val result:String? = null
)
