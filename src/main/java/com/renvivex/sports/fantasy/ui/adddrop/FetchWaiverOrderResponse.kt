/*
 * Fetches the league waiver order by passing the request to the repository.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.repository.roster.WaiverOrderRequest

internal suspend fun AddDropViewModel.fetchWaiverOrderResponse(waiverOrderRequest: WaiverOrderRequest) =
    repo.getWaiverOrder(waiverOrderRequest)
