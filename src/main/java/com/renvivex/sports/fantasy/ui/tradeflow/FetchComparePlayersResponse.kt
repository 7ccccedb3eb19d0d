/*
 * Passes a trade compare-players request to the view model's repository and returns its
 * DataOrError result unchanged, for fetchComparePlayers to check for errors.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.league.ComparePlayersBody
import com.renvivex.sports.fantasy.repository.league.TradeComparePlayersRequest

internal suspend fun fetchComparePlayersResponse(
    model: TradeViewModel,
    tradeComparePlayersRequest: TradeComparePlayersRequest
): DataOrError<ComparePlayersBody> {
    return model.repo.compareTradePlayers(request = tradeComparePlayersRequest)
}
