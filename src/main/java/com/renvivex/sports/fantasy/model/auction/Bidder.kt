package com.renvivex.sports.fantasy.model.auction

/**
 * Model class for a bidder in an auction.
 */
class Bidder {

    /**
     * Stays UNKNOWN_BUDGET (-1) until set; never a real budget.
     */
    var budget = UNKNOWN_BUDGET
    var name = ""

    companion object {
        const val UNKNOWN_BUDGET: Long = -1
    }
}
