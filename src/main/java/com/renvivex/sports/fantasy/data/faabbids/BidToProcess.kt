/*
 * Mutable holder pairing a player with a list of FaabBid; both start null.
 */
package com.renvivex.sports.fantasy.data.faabbids

import com.renvivex.sports.fantasy.data.common.Player

class BidToProcess {
	var bids: List<FaabBid>? = null
	var player: Player? = null
}
