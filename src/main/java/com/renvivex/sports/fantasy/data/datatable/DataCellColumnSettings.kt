/*
 * Column settings that add optional display options and a list of cell themes, empty by default.
 */
package com.renvivex.sports.fantasy.data.datatable

class DataCellColumnSettings : TableColumnSettings() {
    var display_options: DataCellOptions? = null
    var themes: List<CellTheme> = emptyList()
}
