/*
 * Response body of type filters; the list defaults to empty yet stays nullable.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class TransactionTypesFilterBody(val filters: List<TransactionTypesFilter>? = emptyList()): ApiResponseBody()
