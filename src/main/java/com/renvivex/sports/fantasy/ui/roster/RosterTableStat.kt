/*
 * Holds one roster table cell: its optional value and title, its theme color and decoration, and
 * an emptyStat flag that defaults to false.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration

data class RosterTableStat(
    val value: String?,
    val title: String?,
    val color: CellThemeColor,
    val decoration: CellThemeDecoration,
    val emptyStat: Boolean = false
)
