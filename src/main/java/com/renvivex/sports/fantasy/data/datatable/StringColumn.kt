package com.renvivex.sports.fantasy.data.datatable

/**
 * Column whose values are one String per row.
 */
class StringColumn : DataTableColumn() {
    var values: List<String>? = emptyList()
    override var settings: ValueColumnSettings? = null
    /**
     * A null values list counts as zero rows; otherwise there is one row per string.
     */
    override val numRows: Int
        get() = values?.size ?: 0
}
