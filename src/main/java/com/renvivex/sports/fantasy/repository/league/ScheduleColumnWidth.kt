/*
 * One schedule column width: a type string paired with a nullable integer value.
 */
package com.renvivex.sports.fantasy.repository.league

data class ScheduleColumnWidth(
    val type: String?,
    val value: Int?
)
