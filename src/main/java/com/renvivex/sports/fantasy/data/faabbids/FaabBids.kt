/*
 * Holds the FAAB bid state, the queued bids and the tiebreakers.
 */
package com.renvivex.sports.fantasy.data.faabbids

class FaabBids {
    var faab_transactions_open = false
    var bids_to_process : List<BidToProcess>? = null
    var tiebreakers : List<Tiebreaker>?= null
}
