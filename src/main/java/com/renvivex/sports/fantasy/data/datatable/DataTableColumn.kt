/*
 * Column base: subclasses supply a row count, and settings default to null.
 */
package com.renvivex.sports.fantasy.data.datatable

abstract class DataTableColumn {

    abstract val numRows: Int

    open val settings: TableColumnSettings? get() {
        return null
    }
}
