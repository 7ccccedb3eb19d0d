/*
 * Holds one titled list of lineup period options.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterLineupPeriodFilters(
    val periods: List<RosterLineupPeriodFilterValues>?,
    val title: String?
)
