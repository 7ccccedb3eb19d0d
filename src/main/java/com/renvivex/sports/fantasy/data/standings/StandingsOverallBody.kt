/*
 * Response body carrying the overall standings as structured tables, typed as an ApiResponseBody.
 */
package com.renvivex.sports.fantasy.data.standings

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.datatable.StructuredTables

data class StandingsOverallBody(
  val overall: StructuredTables
) : ApiResponseBody()
