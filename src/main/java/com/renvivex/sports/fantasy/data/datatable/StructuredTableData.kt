/*
 * One table: its columns plus optional table settings and parameters.
 */
package com.renvivex.sports.fantasy.data.datatable

data class StructuredTableData(
    val columns: List<DataTableColumn> = emptyList(),
    var table_settings: TableSettings? = null,
    var params: DataTableParams? = null
)
