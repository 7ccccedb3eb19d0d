/*
 * Response body extending ApiResponseBody that carries structured table data and pagination,
 * either of which may be null.
 */
package com.renvivex.sports.fantasy.data.stats

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.datatable.StructuredTableData

data class PlayerStatsTableBody(
        val structured_table_data: StructuredTableData?,
        val pagination: Pagination?
) : ApiResponseBody()
