/*
 * Holds one optional ranking timeframe string and a mutable list of sources.
 */
package com.renvivex.sports.fantasy.data.rankings.players

class PlayerRankings {

    var timeframe: String? = null
    var sources =  mutableListOf<Source>()
}
