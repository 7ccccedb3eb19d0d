/*
 * Holds a fantasy team's display fields, all nullable; owners defaults to an empty list when
 * omitted but can still be null.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockTeamOwner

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
