/*
 * Describes one lineup period option with its labels, period, point and default value, all
 * nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterLineupPeriodFilterValues(
    val sub_label: String?,
    val lineup_period: String?,
    val display_label: String?,
    val dropdown_label: String?,
    val lineup_point: String?,
    val default: String?
)
