/*
 * Response body extending ApiResponseBody, with an optional category breakdown that is null by
 * default.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class CategoryBreakdownBody(
    val category_breakdown: CategoryBreakdown? = null
) : ApiResponseBody()
