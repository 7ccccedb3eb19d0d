/*
 * Sends a trade-players request through the same repository call as fetchTradeAwayPlayersResponse;
 * which players come back depends only on the request passed in.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.league.TradePlayersRequest
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody

internal suspend fun fetchTradeForPlayersResponse(
    model: TradeViewModel,
    tradePlayersRequest: TradePlayersRequest
): DataOrError<RosterPlayersBody> {
    return model.repo.getTradePlayers(request = tradePlayersRequest)
}
