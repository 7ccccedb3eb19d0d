/*
 * Pairs a cell alignment with a column width to describe one roster table column.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth

data class RosterColumnInfo(
    val alignment: CellAlignment,
    val width: ColumnWidth
)
