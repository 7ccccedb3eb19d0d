/*
 * Keeps each player's wildcard map by id; null maps are skipped, repeats overwrite, and unknown
 * ids return null.
 */
package com.renvivex.sports.fantasy.data.team.assets

class WildcardsContext {
    private var players_map = mutableMapOf<String, Map<String, String>>()

    fun addPlayer(playerId: String, playerInfo: Map<String, String>?) {
        if (playerInfo == null) return
        players_map[playerId] = playerInfo
    }

    fun getPlayerWildcards(playerId: String) = players_map[playerId]
}
