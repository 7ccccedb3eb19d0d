/*
 * Holds ownership and start percentages, as strings, per player id; null records are not stored
 * and a repeated id replaces the earlier record.
 */
package com.renvivex.sports.fantasy.data.team.assets

class RosterTrendsContext {

    class Player {
        var percent_owned: String? = null
        var percent_started: String? = null
    }

    private var players_map = mutableMapOf<String, Player?>()

    fun addPlayer(playerId: String, playerInfo: Player?) {
        if (playerInfo != null) {
            players_map.put(playerId, playerInfo)
        }
    }

    fun getPlayerRosterTrends(playerId: String): Player? {
        return players_map[playerId]
    }
}
