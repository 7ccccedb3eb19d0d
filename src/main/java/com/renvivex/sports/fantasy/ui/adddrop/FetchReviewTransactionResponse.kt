package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.repository.league.TradeComparePlayersRequest

/**
 * Requests the player comparison that the add/drop review screen is built from.
 */
internal suspend fun AddDropViewModel.fetchReviewTransactionResponse(
    request: TradeComparePlayersRequest
) = repo.compareTradePlayers(request)
