/*
 * Defines one add/drop transaction record that deserialization can fill partly, since any field
 * may be left out.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.adddrop.Team
import com.renvivex.sports.fantasy.data.common.Player

/**
 * Every property has a default, so a no-argument instance is valid, and both player lists start
 * empty rather than null.
 */
data class AddDrop(
        val state: String? = null,
        val action: String? = null,
        val id: String? = null,
        val drop_players: List<Player> = ArrayList(),
        val effective_point: String? = null,
        val add_players: List<Player> = ArrayList(),
        val timestamp: String? = null,
        val team: Team? = null,
        val comment: String? = null,
        val process_date: String? = null,
        val bid_amount: String? = null
)
