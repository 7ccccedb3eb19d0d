/*
 * Holds one team's trade-block entry, with its needs and offers as lists and the offered players
 * as TradeBlockPlayer values.
 */
package com.renvivex.sports.fantasy.data.tradeblock

/**
 * The lists default to empty but stay nullable, so null can still be passed; the other five
 * properties have no defaults and must always be given.
 */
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
