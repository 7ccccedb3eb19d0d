/*
 * Wraps an AuctionedPlayer for display, copying each non-null bid into its own BidModel list once
 * at construction. It exposes player fields and index-based lookups into that list.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids.models

import com.renvivex.sports.fantasy.model.auction.AuctionedPlayer
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class AuctionedPlayerModel private constructor(private val mAuctionedPlayer: AuctionedPlayer) {

    private val mBids = ArrayList<BidModel>()

    /**
     * Out-of-range values are silently ignored. With 3 bids, setting 3 or -1 keeps the previous
     * index, and with no bids it stays 0.
     */
    var selectedIndex: Int = 0
        set(value) {
            if (value in 0 until mBids.size) {
                field = value
            }
        }

    init {
        mAuctionedPlayer.bids.forEach { addToBids(BidModel.from(it)) }
    }

    private fun addToBids(bid: BidModel?) {
        bid?.let { mBids.add(it) }
    }

    val playerHeadshot: String? get() = mAuctionedPlayer.headshotUrl

    val playerName: String? get() = mAuctionedPlayer.name

    val bids: List<BidModel> get() = mBids

    val playerInfo: String
        get() = FantasyDataUtils.formatPipeSeparatedValues(mAuctionedPlayer.position, mAuctionedPlayer.teamAbbr)

    val playerId: String? get() = mAuctionedPlayer.playerId

    /**
     * These lookups return "" or -1 for an index outside the bid list instead of throwing.
     */
    fun getBidId(bidIndex: Int) = mBids.getOrNull(bidIndex)?.bidId ?: ""

    fun getTeamName(bidIndex: Int) = mBids.getOrNull(bidIndex)?.bidderName ?: ""

    fun getOriginalBidAmount(bidIndex: Int) = mBids.getOrNull(bidIndex)?.originalBidValue ?: -1

    fun getCurrentBidAmount(bidIndex: Int) = mBids.getOrNull(bidIndex)?.currentBidValue ?: -1

    fun getTeamBudget(bidIndex: Int) = mBids.getOrNull(bidIndex)?.teamBudget ?: -1

    companion object {

        /**
         * Returns null when given a null player, so callers must handle a missing model.
         */
        fun getViewModel(player: AuctionedPlayer?) = player?.let { AuctionedPlayerModel(it) }

    }

}
