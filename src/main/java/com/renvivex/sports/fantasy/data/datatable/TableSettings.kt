/*
 * Holds one table's display settings as read from the response.
 */
package com.renvivex.sports.fantasy.data.datatable

/**
 * Every field is optional, and yes/no options such as showing column headers arrive as strings
 * rather than booleans.
 */
data class TableSettings(val type: String? = null,
                         val show_column_headers: String? = null,
                         val title: TableTitle? = null,
                         val table_title: String? = null,
                         val spacing_rules: TableSpacingRules? = null,
                         val pin_as_header: String? = null)
