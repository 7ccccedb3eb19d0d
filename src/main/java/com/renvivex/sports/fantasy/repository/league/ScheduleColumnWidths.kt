/*
 * Period and result column widths for a schedule; either may be null.
 */
package com.renvivex.sports.fantasy.repository.league

data class ScheduleColumnWidths(
    val period: ScheduleColumnWidth?,
    val result: ScheduleColumnWidth?
)
