/*
 * Groups a titled, nullable list of Timeframe entries for StatsFilter.
 */
package com.renvivex.sports.fantasy.repository.research

data class TimeframeFilters(
        val timeframes: List<Timeframe>?,
        val title: String?)
