/*
 * Immutable per-cell display settings whose defaults mean no background, no label, centered
 * alignment and default color.
 */
package com.renvivex.sports.fantasy.data.datatable

data class DataCellDisplayOptions (
    val showBackground: Boolean = false,
    val label: String? = null,
    val alignment: CellAlignment = CellAlignment.ALIGN_CENTER,
    val valueColor: CellThemeColor = CellThemeColor.DEFAULT
)
