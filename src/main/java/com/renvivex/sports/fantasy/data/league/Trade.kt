/*
 * A trade as a list of per-team moves, empty by default.
 */
package com.renvivex.sports.fantasy.data.league

class Trade {
    var team_moves: List<TeamMove> = emptyList()
}
