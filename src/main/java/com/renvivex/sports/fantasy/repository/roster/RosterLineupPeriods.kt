/*
 * Combines lineup settings with a list of period filters; both may be null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterLineupPeriods(
    val settings: RosterLineupSettings?,
    val filters: List<RosterLineupPeriodFilters>?
)
