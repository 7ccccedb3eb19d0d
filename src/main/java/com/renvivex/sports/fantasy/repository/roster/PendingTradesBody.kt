/*
 * Wraps a required PendingTrades value in an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PendingTradesBody(val pending_trades: PendingTrades) : ApiResponseBody()
