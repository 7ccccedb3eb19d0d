/*
 * Holds a stats timeframe's label with its timeframe, stats_type and period.
 */
package com.renvivex.sports.fantasy.repository.research

data class Timeframe(
        val timeframe: String?,
        val display_label: String?,
        val stats_type: String?,
        val period: String?)
