/*
 * Holds one trade offer: its state, offering team, timestamp, comment, target team ids and id, all
 * nullable.
 */
package com.renvivex.sports.fantasy.data.trade

data class Trade(
    val state: String?,
    val offered_by_team_id: String?,
    val timestamp: String?,
    val comment: String?,
    val offered_to_teams: List<String>? = emptyList(),
    val id: String?,
)
