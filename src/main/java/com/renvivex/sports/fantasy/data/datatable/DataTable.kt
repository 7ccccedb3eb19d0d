/*
 * Immutable table model holding type, column widths, spacing, rows and optional params.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.data.datatable.rows.DataTableHeaderRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableRow

data class DataTable (
    val type: DataTableType,
    val columnWidths: List<ColumnWidth>,
    val spacing: DataTableSpacing,
    val rows: List<DataTableRow>,
    val params: DataTableParams? = null
) {
    // A table holding only header rows counts as empty.
    fun isEmpty(): Boolean {
        if (rows.any()) {
            for (row in rows)
                // Returns false at the first non-header row, so [header, data] stops at data; no
                // rows gives true.
                if (row !is DataTableHeaderRow) { return false }
        }
        return true
    }
}
