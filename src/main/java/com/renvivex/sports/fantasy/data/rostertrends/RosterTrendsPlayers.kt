/*
 * Holds a mutable list of players, which starts empty rather than null.
 */
package com.renvivex.sports.fantasy.data.rostertrends

import com.renvivex.sports.fantasy.data.common.Player

class RosterTrendsPlayers {
    var players:List<Player> = arrayListOf()
}
