/*
 * Wraps a Bidder for display, formatting its budget with a leading dollar sign; from returns null
 * for a null bidder.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids.models

import com.renvivex.sports.fantasy.model.auction.Bidder

class BidderModel private constructor(private val mBidder: Bidder) {

    /**
     * Bidder's name
     */
    val bidderName: String? get() = mBidder.name

    /**
     * Bidder's budget
     */
    val bidderBudget: String get() = "$" + mBidder.budget

    companion object {

        fun from(bidder: Bidder?) = bidder?.let { BidderModel(it) }

    }

}
