/*
 * Defines the event payloads for the bid-processing screens, used as simple message objects (the
 * activity receives one through an EventBus subscriber). Marker classes with no fields only signal
 * that something happened. Each response event is built with either an auction or an exception,
 * and the chosen constructor sets the other field to null, so a receiver can test which one is
 * present.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids

import com.renvivex.sports.fantasy.model.auction.Auction

class Events {
    class FaabBidsRequestEvent
    class FaabBidsUnlockedEvent
    /**
     * The exception constructor leaves auction null and the auction constructor leaves exception
     * null, so at most one of the two is set.
     */
    class FaabUnlockBidsResponseEvent {
        val auction: Auction?
        val exception: Exception?

        constructor(ex: Exception?) {
            this.exception = ex
            this.auction = null
        }

        constructor(auction: Auction?) {
            this.auction = auction
            this.exception = null
        }
    }

    class FaabBidsResponseEvent {
        val auction: Auction?
        val exception: Exception?

        constructor(ex: Exception?) {
            this.exception = ex
            this.auction = null
        }

        constructor(auction: Auction?) {
            this.auction = auction
            this.exception = null
        }
    }

    class FaabRejectBidsEvent(val playerId: String?)

    class FaabRejectBidResponseEvent {
        val auction: Auction?
        val exception: Exception?

        constructor(ex: Exception?) {
            this.exception = ex
            this.auction = null
        }

        constructor(auction: Auction?) {
            this.auction = auction
            this.exception = null
        }
    }

    /**
     * Describes one bid to process, identified by bidId, with an optional player id.
     */
    class FaabProcessBidEvent {
        val playerId: String?
        val bidId: String
        val originalBid: String?
        val overrideBid: String?
        val exception: Exception?

        constructor(bidId: String, playerId: String?) {
            this.playerId = playerId
            this.bidId = bidId
            this.originalBid = null
            this.overrideBid = null
            this.exception = null
        }

        /**
         * Carries the bid amounts as strings exactly as given; nothing here parses or checks them.
         */
        constructor(bidId: String, playerId: String?, originalBid: String?, overrideBid: String?) {
            this.playerId = playerId
            this.bidId = bidId
            this.originalBid = originalBid
            this.overrideBid = overrideBid
            this.exception = null
        }
    }

    class FaabProcessBidResponseEvent {
        val auction: Auction?
        val exception: Exception?

        constructor(ex: Exception?) {
            this.exception = ex
            this.auction = null
        }

        constructor(auction: Auction?) {
            this.auction = auction
            this.exception = null
        }
    }

    class ShowTieBreakerOrderEvent
}
