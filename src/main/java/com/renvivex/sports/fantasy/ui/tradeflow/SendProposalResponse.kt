/*
 * Callable wrapper that submits the stored trade proposal request through the view model's
 * repository and returns its DataOrError result directly, with no scope or other handling around
 * the call.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.league.SubmitTradeProposalRequest
import com.renvivex.sports.fantasy.repository.league.SubmittedTradeProposalBody

class SendProposalResponse(
    private val model: TradeViewModel,
    private val submitTradeProposalRequest: SubmitTradeProposalRequest
) {
    suspend operator fun invoke(): DataOrError<SubmittedTradeProposalBody> =
        model.repo.submitTradeProposal(submitTradeProposalRequest)
}
