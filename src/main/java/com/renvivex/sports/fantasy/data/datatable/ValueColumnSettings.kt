/*
 * Value column settings: a raw alignment string, display options, and themes defaulting to an
 * empty list.
 */
package com.renvivex.sports.fantasy.data.datatable

class ValueColumnSettings : TableColumnSettings() {
    var align: String? = null
    var display_options: ValueCellOptions? = null
    var themes: List<CellTheme>? = emptyList()
}
