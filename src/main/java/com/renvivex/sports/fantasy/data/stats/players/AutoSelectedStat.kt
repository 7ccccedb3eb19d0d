/*
 * Mutable holder for a period, stats type and timeframe, each nullable.
 */
package com.renvivex.sports.fantasy.data.stats.players

class AutoSelectedStat {
    var period: String? = null
    var stats_type: String? = null
    var timeframe: String? = null
}
