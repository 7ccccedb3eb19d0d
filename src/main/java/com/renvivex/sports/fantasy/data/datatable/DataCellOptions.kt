/*
 * Per-cell flags kept as nullable strings, both null when absent.
 */
package com.renvivex.sports.fantasy.data.datatable

data class DataCellOptions (
    val show_background: String? = null,
    val show_label: String? = null
)
