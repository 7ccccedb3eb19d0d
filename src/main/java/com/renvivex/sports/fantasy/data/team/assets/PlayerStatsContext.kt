/*
 * Maps player ids to string-keyed stat maps. Unlike the other contexts, the map is public and
 * writable, so callers may replace or edit it directly.
 */
package com.renvivex.sports.fantasy.data.team.assets

class PlayerStatsContext {
    var players_map: MutableMap<String, Map<String, String>> = mutableMapOf()

    fun addPlayer(playerId: String, playerInfo: Map<String, String>?) {
        if (playerInfo != null) {
            players_map[playerId] = playerInfo
        }
    }

    fun getPlayerStats(playerId: String): Map<String, String>? {
        return players_map[playerId]
    }
}
