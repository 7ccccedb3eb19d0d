package com.renvivex.sports.fantasy.model.auction

/**
 * Model class for a bid in an auction.
 */
class Bid {

    /**
     * Stays UNKNOWN_BID (-1) until set, so check it before treating it as an amount.
     */
    var amount = UNKNOWN_BID

    val bidder = Bidder()

    var id = ""

    companion object {
        const val UNKNOWN_BID: Long = -1
    }
}
