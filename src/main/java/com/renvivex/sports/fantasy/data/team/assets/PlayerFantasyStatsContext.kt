/*
 * Keeps one record of fantasy point strings per player id; addPlayer drops null records and
 * replaces an existing entry on a repeated id, so a null lookup means the id was never stored.
 */
package com.renvivex.sports.fantasy.data.team.assets

class PlayerFantasyStatsContext {

    class Player {
        var ytd_points: String? = null
        var previous_period_points: String? = null
        var projected_points: String? = null
        var season_projected_points: String? = null
        var avg_points: String? = null
    }

    private var players_map = mutableMapOf<String, Player?>()

    fun addPlayer(playerId: String, playerInfo: Player?) {
        if (playerInfo != null) {
            players_map.put(playerId, playerInfo)
        }
    }

    fun getPlayerFantasyStats(playerId: String): Player? {
        return players_map[playerId]
    }
}
