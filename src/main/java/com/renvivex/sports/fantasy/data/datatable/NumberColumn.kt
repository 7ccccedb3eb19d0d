/*
 * A table column that keeps its numbers as strings.
 */
package com.renvivex.sports.fantasy.data.datatable

class NumberColumn : DataTableColumn() {
    override var settings: ValueColumnSettings? = null
    var values: List<String>? = emptyList()
    /**
     * Row count is the list size, or zero when values is null.
     */
    override val numRows: Int
        get() = values?.size ?: 0
}
