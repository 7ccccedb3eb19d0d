/*
 * Holds a mutable list of PlayerStats, which starts empty rather than null.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.PlayerStats

class Stats {
    var players: MutableList<PlayerStats> = ArrayList()
}
