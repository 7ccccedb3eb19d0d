/*
 * Groups lineup periods under a section title for display.
 */
package com.renvivex.sports.fantasy.ui.roster

data class RosterLineupPeriodsFilter(
    val rosterLineupPeriods: List<RosterLineupPeriod>,
    val sectionTitle: String
)
