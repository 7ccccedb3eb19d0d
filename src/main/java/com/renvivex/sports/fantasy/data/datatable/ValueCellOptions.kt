/*
 * Value cell options holding one nullable show_label string, null by default.
 */
package com.renvivex.sports.fantasy.data.datatable

data class ValueCellOptions(
    val show_label: String? = null,
)
