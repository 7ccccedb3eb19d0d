/*
 * Pairs a table title's display values with an optional type string.
 */
package com.renvivex.sports.fantasy.data.datatable

data class TableTitle(val values: TableTitleValues? = null, val type: String? = null)
