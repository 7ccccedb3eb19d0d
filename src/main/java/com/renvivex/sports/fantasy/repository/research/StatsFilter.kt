/*
 * Pairs nullable timeframe filter groups with nullable display settings for stats.
 */
package com.renvivex.sports.fantasy.repository.research

data class StatsFilter(
        val filters: List<TimeframeFilters>?,
        val settings: TimeframeDisplaySettings?)
