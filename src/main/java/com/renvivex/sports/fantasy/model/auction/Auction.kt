/*
 * Keeps an auction's lock flag, a tie-breaker order of bidders and its auctioned players, each
 * appended through its add method.
 */
package com.renvivex.sports.fantasy.model.auction

/**
 * Model class for Auction.
 */
class Auction {

    var isLocked: Boolean = false
    private val mTieBreakerOrder = mutableListOf<Bidder>()
    /**
     * Exposes the backing mutable list itself as a read-only List, so later additions show through
     * this view.
     */
    val tieBreakerOrder: List<Bidder> get() = mTieBreakerOrder

    fun addToTieBreakerOrder(bidder: Bidder) {
        mTieBreakerOrder.add(bidder)
    }

    private val mAuctionedPlayers = mutableListOf<AuctionedPlayer>()
    val auctionedPlayers: List<AuctionedPlayer> get() = mAuctionedPlayers

    fun addToAuctionedPlayers(auctionedPlayer: AuctionedPlayer) {
        mAuctionedPlayers.add(auctionedPlayer)
    }
}
