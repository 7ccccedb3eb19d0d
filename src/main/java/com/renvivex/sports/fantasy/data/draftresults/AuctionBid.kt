/*
 * Record of one auction bid: amount and team id, both optional strings.
 */
package com.renvivex.sports.fantasy.data.draftresults

data class AuctionBid(
    val amount: String? = null,
    val team_id: String? = null
)
