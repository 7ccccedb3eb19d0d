/*
 * A table column whose rows are each a list of strings.
 */
package com.renvivex.sports.fantasy.data.datatable

class DataListColumn : DataTableColumn() {

    private var listSettings: DataListColumnSettings? = null
    override val settings: DataListColumnSettings? get() = listSettings
    fun setSettings(param: DataListColumnSettings?) {
        listSettings = param
    }

    var values: List<List<String>>? = listOf()

    /**
     * A null values list counts as zero rows, the same as an empty list.
     */
    override val numRows: Int get() { return values?.size ?: 0 }
}
