/*
 * Pairs one table column's cell alignment with its width; updateList splits these into parallel
 * lists.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth

data class AddDropColumnInfo(
    val alignment: CellAlignment,
    val width: ColumnWidth
)
