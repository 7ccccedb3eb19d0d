/*
 * Timeframe entry made of nullable string fields.
 */
package com.renvivex.sports.fantasy.data.stats.timeframes

class StatsTimeFrame
{
    var period: String? = null
    var display_label: String? = null
    var timeframe: String? = null
    var stats_type: String? = null

    // Shows display_label but throws NullPointerException if it is still null.
    override fun toString(): String {
        return display_label!!
    }
}
