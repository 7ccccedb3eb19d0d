package com.renvivex.sports.fantasy.data.tradeblock

/**
 * A manager of a team on the trade block.
 */
data class TradeBlockTeamOwner(
    val name: String? = null
)
