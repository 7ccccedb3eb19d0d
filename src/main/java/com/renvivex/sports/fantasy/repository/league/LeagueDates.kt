/*
 * Holds a league's season start and end and its current, effective, scoreboard and process period,
 * point and date values. Every value, including the day of season, is a nullable string, so
 * callers must null-check and parse before treating one as a number or date.
 */
package com.renvivex.sports.fantasy.repository.league

data class LeagueDates(val season_start: String?,
                       val current_date: String?,
                       val effective_period: String?,
                       val scoreboard_point: String?,
                       val current_point: String?,
                       val season_end: String?,
                       val effective_point: String?,
                       val process_day_of_season: String?,
                       val current_period: String?,
                       val scoreboard_period: String?,
                       val process_period: String?,
                       val process_date: String?,
                       val process_point: String?)
