/*
 * Keeps a player's games and starting flag twice, as primary and secondary sets; clear() empties
 * both lists and resets both flags.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class Schedule {
    var isStarting = false
    var isStartingSecondary = false
    var mGames: MutableList<Game> = ArrayList()
    var mGamesSecondary: MutableList<Game> = ArrayList()
    fun clear() {
        mGames.clear()
        mGamesSecondary.clear()
        isStarting = false
        isStartingSecondary = false
    }

    val games: List<Game>
        get() = mGames
    val gamesSecondary: List<Game>
        get() = mGamesSecondary

    /**
     * A null game is ignored; the same holds for the secondary list below.
     */
    fun addToGames(game: Game?) {
        if (game == null) {
            return
        }
        mGames.add(game)
    }

    fun addToGamesSecondary(game: Game?) {
        if (game == null) {
            return
        }
        mGamesSecondary.add(game)
    }
}
