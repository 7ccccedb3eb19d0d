/*
 * Holds one team's trade-block entry: wanted categories and positions, offered positions and
 * players, text and time fields, and the owning team.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeBlockTeam(
    val needs_cat: List<String>? = listOf(),
    val needs_pos: List<String>? = listOf(),
    val commit: String?,
    val comment: String?,
    val timestamp: String?,
    val updated: String?,
    val offered_pos: List<String>? = listOf(),
    val offered: List<TradeBlockPlayer>? = listOf(),
    val team: TradeBlockFantasyTeam?
)
