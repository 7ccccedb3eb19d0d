/*
 * Keeps the team's asset players by id. addPlayer fills players_map and skips null entries, and
 * getPlayer looks one up, returning null for an unknown id.
 */
package com.renvivex.sports.fantasy.data.team.assets

import com.renvivex.sports.fantasy.data.common.Icons
import com.renvivex.sports.fantasy.data.common.Opponent

class PlayersContext {
    /**
     * The map is public and mutable, so entries can also be set directly, including null values
     * that addPlayer would skip.
     */
    var players_map = mutableMapOf<String, Player?>()

    /**
     * A null playerInfo is skipped. A repeated playerId replaces the earlier Player.
     */
    fun addPlayer(playerId: String, playerInfo: Player?) {
        if (playerInfo != null) {
            players_map[playerId] = playerInfo
        }
    }

    fun getPlayer(playerId: String): Player? {
        return players_map[playerId]
    }

    /**
     * Every field stays text or a list as received. For example, age and bye_week are strings.
     */
    class Player {
        var firstname: String? = null
        var lastname: String? = null
        var fullname: String? = null
        var photo: String? = null
        var pro_team: String? = null
        var position: String? = null
        var bye_week: String? = null
        var age: String? = null
        var roster_pos: String? = null
        var jersey: String? = null
        var eligible_positions: MutableList<String>? = null
        var opponents: MutableList<Opponent>? = null
        var icons: Icons? = null
    }
}
