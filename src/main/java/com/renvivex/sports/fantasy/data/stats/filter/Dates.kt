/*
 * Mutable holder of date, period and point values kept as raw strings, each null until assigned.
 */
package com.renvivex.sports.fantasy.data.stats.filter

class Dates {
    var current_date: String? = null
    var current_period: String? = null
    var current_point: String? = null
    var effective_period: String? = null
    var effective_point: String? = null
    /**
     * No parsing happens here, and nothing checks ordering, such as season_start preceding
     * season_end.
     */
    var process_date: String? = null
    var process_day_of_season: String? = null
    var process_period: String? = null
    var process_point: String? = null
    var scoreboard_period: String? = null
    var scoreboard_point: String? = null
    var season_end: String? = null
    var season_start: String? = null
}
