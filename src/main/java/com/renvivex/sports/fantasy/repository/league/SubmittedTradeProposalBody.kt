/*
 * An ApiResponseBody holding an optional trade; generated equality compares only the trade.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class SubmittedTradeProposalBody(val trade: TradeProposal?): ApiResponseBody()
