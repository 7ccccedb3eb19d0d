/*
 * Holds a league's calendar markers as nullable strings: the current, effective, process and
 * scoreboard points and periods, plus the season start and end and the process date.
 */
package com.renvivex.sports.fantasy.data.roster

data class LeagueDates(val current_period: String? = null,
                       val scoreboard_point: String? = null,
                       val effective_point: String? = null,
                       val season_start: String? = null,
                       val process_point: String? = null,
                       val process_date: String? = null,
                       val season_end: String? = null,
                       val current_date: String? = null,
                       val process_period: String? = null,
                       val process_day_of_season: Any? = null,
                       val effective_period: String? = null,
                       val scoreboard_period: String? = null,
                       val current_point: String? = null)
