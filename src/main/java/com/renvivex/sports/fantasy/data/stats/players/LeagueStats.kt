/*
 * Mutable holder pairing an optional auto-selected stat with a nullable player stats list.
 */
package com.renvivex.sports.fantasy.data.stats.players

import com.renvivex.sports.fantasy.data.common.PlayerStats

class LeagueStats {
    var auto_selected_stat: AutoSelectedStat? = null
    var players: List<PlayerStats>? = null
}
