/*
 * Groups optional matchups, display options and column widths; any part may be absent.
 */
package com.renvivex.sports.fantasy.repository.league

data class TeamSchedule(
    val matchups: List<MatchUp>?,
    val display_options: ScheduleDisplayOptions?,
    val widths: ScheduleColumnWidths?,
)
