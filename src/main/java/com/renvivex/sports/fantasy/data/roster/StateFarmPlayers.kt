/*
 * Plain mutable holder for a status string and a list of player strings, with three constant
 * status values declared beside it.
 */
package com.renvivex.sports.fantasy.data.roster

class StateFarmPlayers {
    var state: String? = null
    var players: List<String>? = null

    companion object {
        const val STATE_FARM_STATUS_OFF = "off"
        const val STATE_FARM_STATUS_OPTIMIZED = "optimized"
        const val STATE_FARM_STATUS_NOT_OPTIMIZED = "notoptimized"
    }
}
