/*
 * A table column of string cell values; its row count is the size of values, or zero when values
 * is null.
 */
package com.renvivex.sports.fantasy.data.datatable

class DataCellColumn : DataTableColumn() {
    override var settings: DataCellColumnSettings? = null
    var values: List<String>? = emptyList()

    override val numRows: Int
        get() {
            return values?.size ?: 0
        }
}
