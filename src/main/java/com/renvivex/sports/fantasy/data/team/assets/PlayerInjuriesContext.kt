/*
 * Stores one injury record per player id, with every field a nullable string. addPlayer skips null
 * records and overwrites on a repeated id, so getPlayerInjuries returns null only for ids never
 * added.
 */
package com.renvivex.sports.fantasy.data.team.assets

class PlayerInjuriesContext {

    class Player {
        var status: String? = null
        var status_full: String? = null
        var injury_type: String? = null
        var return_date: String? = null
        var return_month: String? = null
        var expected_return: String? = null
        var early_mid_late: String? = null
        var timestamp: String? = null
    }

    private var players_map = mutableMapOf<String, Player?>()

    fun addPlayer(playerId: String, playerInfo: Player?) {
        if (playerInfo != null) {
            players_map.put(playerId, playerInfo)
        }
    }

    fun getPlayerInjuries(playerId: String): Player? {
        return players_map[playerId]
    }
}
