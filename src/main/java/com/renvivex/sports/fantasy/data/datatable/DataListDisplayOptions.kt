/*
 * Display options for a list, holding only a value color that defaults to DEFAULT.
 */
package com.renvivex.sports.fantasy.data.datatable

data class DataListDisplayOptions (
    val valueColor: CellThemeColor = CellThemeColor.DEFAULT
)
