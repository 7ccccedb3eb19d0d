/*
 * Holds one category's optional structured table data and abbreviation, both null by default.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.datatable.StructuredTableData

data class Category(
    val structured_table_data: StructuredTableData? = null,
    val abbr: String? = null,
)
