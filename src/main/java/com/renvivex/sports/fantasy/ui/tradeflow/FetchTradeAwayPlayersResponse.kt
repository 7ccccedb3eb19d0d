/*
 * Sends a trade-players request to the view model's repository and returns the roster players body
 * or error as received. Its body is the same as fetchTradeForPlayersResponse's.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.league.TradePlayersRequest
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody

internal suspend fun fetchTradeAwayPlayersResponse(
    model: TradeViewModel,
    tradePlayersRequest: TradePlayersRequest
): DataOrError<RosterPlayersBody> {
    return model.repo.getTradePlayers(request = tradePlayersRequest)
}
