/*
 * Describes a fantasy team's names, abbreviations, division, logo, owners and id; every field is
 * nullable, and owners defaults to empty.
 */
package com.renvivex.sports.fantasy.data.tradeblock

data class TradeBlockFantasyTeam(
    val long_abbr: String?,
    val short_name: String?,
    val division: String?,
    val name: String?,
    val logo: String?,
    val abbr: String?,
    val owners: List<TradeBlockTeamOwner>? = emptyList(),
    val id: String?
)
