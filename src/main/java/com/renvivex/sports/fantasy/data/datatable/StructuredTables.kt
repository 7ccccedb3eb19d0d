/*
 * A title, a list of structured tables that is empty by default, and several string flags.
 */
package com.renvivex.sports.fantasy.data.datatable

data class StructuredTables(
    val show_myteam_highlight: String? = null,
    val structured_tables: List<StructuredTableData>? = emptyList(),
    val title: String? = null,
    val draft_type: String? = null,
    val show_table_separator: String? = null,
    val tracking_type: String? = null
)
