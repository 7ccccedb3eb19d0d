package com.renvivex.sports.fantasy.data.datatable

/**
 * Settings every column has: its header title and width. Subclasses add their own display options.
 */
open class TableColumnSettings {
    var title: String? = null
    var width: ColumnWidthSettings? = null
}
