/*
 * Carries five nullable strings named in snake_case; none has a default value.
 */
package com.renvivex.sports.fantasy.repository.roster

data class SectionViews(
    val stats_period: String?,
    val stats_type: String?,
    val view: String?,
    val display_label: String?,
    val timeframe: String?
)
