/*
 * Typed value cell display: optional label, centered alignment, and default color and decoration
 * unless set.
 */
package com.renvivex.sports.fantasy.data.datatable

data class ValueCellDisplayOptions(
    val label: String? = null,
    val alignment: CellAlignment = CellAlignment.ALIGN_CENTER,
    val valueColor: CellThemeColor = CellThemeColor.DEFAULT,
    val valueDecoration: CellThemeDecoration = CellThemeDecoration.DEFAULT,
)
