/*
 * Collects two lists of Game entries plus a starting flag; clear() empties both lists in place and
 * resets the flag.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class GameLog {

    var isStarting = false
    var mGames: MutableList<Game> = mutableListOf()
    var mGamesSecondary: MutableList<Game> = mutableListOf()

    fun clear() {
        mGames.clear()
        mGamesSecondary.clear()
        isStarting = false
    }

    /**
     * Returns the backing list typed read-only; it changes as games are added.
     */
    fun getGames(): List<Game> {
        return mGames
    }

    fun getGamesSecondary(): List<Game> {
        return mGamesSecondary
    }

    /**
     * Null games are ignored.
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
