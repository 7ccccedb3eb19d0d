/*
 * Holds one add/drop entry, pending or completed: the players to add and drop, the team, the bid,
 * and state and timing values.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.adddrop.Team
import com.renvivex.sports.fantasy.data.common.Player

/**
 * Every property defaults to null, so an entry can be built empty; priority, bid_amount and the
 * dates are held as strings.
 */
data class PendingAddDrop(
    val priority: String? = null,
    val effective_point: String? = null,
    val drop_players: List<Player>? = null,
    val add_players: List<Player>? = null,
    val team: Team? = null,
    val timestamp: String? = null,
    val state: String? = null,
    val bid_amount: String? = null,
    val id: String? = null,
    val process_date: String? = null,
    val action: String? = null,
    val comment: String? = null,
    val waivers_started: String? = null,
    val message: String? = null
)
