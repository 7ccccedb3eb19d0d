/*
 * One ranking source, with its id, its update string and its ranked players.
 */
package com.renvivex.sports.fantasy.data.rankings.players

import com.renvivex.sports.fantasy.data.common.Player

class Source {

    var players: List<Player> = ArrayList()
    var id: String? = null
    var updated: String? = null
}
