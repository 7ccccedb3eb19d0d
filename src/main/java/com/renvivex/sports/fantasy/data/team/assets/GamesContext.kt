/*
 * Holds games keyed by an id string; addGame drops null games, so getGame returns null only for
 * ids never stored, and a repeated id replaces the earlier game.
 */
package com.renvivex.sports.fantasy.data.team.assets

class GamesContext {

    class Game {
        var home_team: String? = null
        var away_team: String? = null
        var venue: String? = null
        var date: String? = null
        var start_time: String? = null
    }

    private var games_map = mutableMapOf<String, Game?>()

    fun addGame(gameId: String, game: Game?) {
        if (game != null) {
            games_map.put(gameId, game)
        }
    }

    fun getGame(playerId: String): Game? {
        return games_map[playerId]
    }
}
