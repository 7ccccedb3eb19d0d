/*
 * Holds one team's trade block entry; the list fields default to empty when omitted but are
 * nullable, so readers must handle both null and empty.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPlayer

data class TradeBlockTeam(
    val needs_cat: List<String>? = emptyList(),
    val needs_pos: List<String>? = emptyList(),
    val commit: String?,
    val comment: String?,
    val timestamp: String?,
    val updated: String?,
    val offered_pos: List<String>? = emptyList(),
    val offered: List<TradeBlockPlayer>? = emptyList(),
    val team: TradeBlockFantasyTeam?
)
