package com.renvivex.sports.fantasy.model.auction

/**
 * Model class for a player in an auction.
 */
class AuctionedPlayer {

    var playerId = ""
    var name = ""
    var position = ""
    var teamAbbr = ""
    var headshotUrl = ""
    /**
     * Bids keep insertion order and duplicates are accepted.
     */
    val bids = mutableListOf<Bid>()

    fun addToBids(bid: Bid) {
        bids.add(bid)
    }
}
