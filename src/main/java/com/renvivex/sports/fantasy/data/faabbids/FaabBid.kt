package com.renvivex.sports.fantasy.data.faabbids

import com.renvivex.sports.fantasy.data.transactions.waivers.Team

/**
 * One team's bid on a player; the amount is held as text.
 */
class FaabBid {
    var id: String? = null
    var bid_amount: String? = null
    var team: Team? = null
}
