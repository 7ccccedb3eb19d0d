/*
 * Response body holding structured tables; the list defaults to empty but may still be null.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.datatable.StructuredTableData

data class RosterGridBody(
  val structured_tables: List<StructuredTableData>? = emptyList()
): ApiResponseBody()
