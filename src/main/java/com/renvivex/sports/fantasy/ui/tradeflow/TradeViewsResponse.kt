/*
 * Forwards a trade views request to the view model's repository and returns the roster views body,
 * or its error, exactly as the repository gives it.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.league.TradeViewsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody

internal suspend fun getTradeViewsResponse(
    model: TradeViewModel,
    tradeViewsRequest: TradeViewsRequest
): DataOrError<RosterViewsBody> {
    return model.repo.getTradeViews(request = tradeViewsRequest)
}
