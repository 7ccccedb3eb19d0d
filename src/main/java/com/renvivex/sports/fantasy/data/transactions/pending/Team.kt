package com.renvivex.sports.fantasy.data.transactions.pending

/**
 * A fantasy team taking part in a pending trade or add/drop.
 */
class Team {
    var id: String? = null
    var name: String? = null
}
