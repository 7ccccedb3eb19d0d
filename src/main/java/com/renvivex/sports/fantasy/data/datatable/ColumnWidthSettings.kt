/*
 * Holds raw column width settings as nullable strings, including a minimum width.
 */
package com.renvivex.sports.fantasy.data.datatable

data class ColumnWidthSettings(
    val value: String?,
    val type: String?,
    val min_width_px: String?
)
