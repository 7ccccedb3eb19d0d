/*
 * Response body of transaction reports, defaulting to empty, and settings, which must always be
 * passed.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class TransactionsBody(val reports: List<Transaction>? = emptyList(),
                            val settings: TransactionSettings?): ApiResponseBody()
