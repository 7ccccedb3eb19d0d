package com.renvivex.sports.fantasy.ui.commissionertools.processbids.models

import com.renvivex.sports.fantasy.model.auction.Bid

class BidModel private constructor(private val mBid: Bid) {

    val bidId: String? get() = mBid.id

    /**
     * Bidder's name on whose behalf bid has been placed
     */
    val bidderName: String? get() = mBid.bidder.name

    val originalBidValue : Long get() = mBid.amount

    /**
     * Starts at the placed amount and may change through setCurrentBid, while originalBidValue
     * keeps reading mBid.amount.
     */
    var currentBidValue: Long = mBid.amount
        private set

    /**
     * No range check; any value, including negative, is stored.
     */
    fun setCurrentBid(currentBid: Long) {
        currentBidValue = currentBid
    }

    val bidAmount: String get() = currentBidValue.toString()

    /**
     * Bidder's budget against which this bid has been placed
     */
    val teamBudget: Long get() = mBid.bidder.budget

    companion object {

        fun from(bid: Bid?) = bid?.let { BidModel(it) }

    }
}
