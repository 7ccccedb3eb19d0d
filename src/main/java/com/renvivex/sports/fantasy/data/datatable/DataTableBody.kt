/*
 * API response body carrying structured table data, which stays null until set.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DataTableBody : ApiResponseBody() {
    var structured_table_data: StructuredTableData? = null
}
