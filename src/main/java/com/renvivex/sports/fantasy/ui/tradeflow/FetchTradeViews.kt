/*
 * Wraps one trade-views fetch as a callable object: invoking it hands the caller's coroutine
 * scope, plus a lambda that calls the view model's repository with the stored request, to
 * fetchNetworkResource and returns its DataOrError result.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.TradeViewsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import kotlinx.coroutines.CoroutineScope

class FetchTradeViews(
    private val model: TradeViewModel,
    private val tradeViewsRequest: TradeViewsRequest
) {

    suspend operator fun invoke(scope: CoroutineScope): DataOrError<RosterViewsBody> =
        fetchNetworkResource(scope) {
            model.repo.getTradeViews(tradeViewsRequest)
        }
}
