/*
 * Pairs a column's alignment text with optional width settings.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.datatable.ColumnWidthSettings

data class RosterColumnSettings(
    val align: String?,
    val width: ColumnWidthSettings?
)
