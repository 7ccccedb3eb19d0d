/*
 * Column settings that add a list of cell themes, empty by default.
 */
package com.renvivex.sports.fantasy.data.datatable

class DataListColumnSettings : TableColumnSettings() {
    var themes: List<CellTheme>? = listOf()
}
