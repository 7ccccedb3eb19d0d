/*
 * Response body carrying the structured tabbed tables; the list starts empty rather than null.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.data.ApiResponseBody

class TabbedDataTableBody : ApiResponseBody() {
     var structured_tabbed_tables: List<StructuredTables>? = listOf<StructuredTables>()
}
