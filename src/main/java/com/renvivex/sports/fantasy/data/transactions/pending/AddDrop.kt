package com.renvivex.sports.fantasy.data.transactions.pending

import com.renvivex.sports.fantasy.data.common.Player

/**
 * A pending or completed add/drop. Dates, timestamps and the bid stay unparsed strings.
 */
class AddDrop {
    var id: String? = null
    var state: String? = null
    var action: String? = null
    var comment: String? = null
    var timestamp: String? = null
    var process_date: String? = null
    var bid_amount: String? = null
    var team: Team? = null
    var add_players: List<Player> = emptyList()
    var drop_players: List<Player> = emptyList()
}
