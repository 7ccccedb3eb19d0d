/*
 * Pending trades and add/drops, both empty by default, plus a commissioner flag defaulting to
 * false.
 */
package com.renvivex.sports.fantasy.data.transactions.pending

class PendingTransactions {

    var trades: List<Trade> = emptyList()

    var add_drops: List<AddDrop> = emptyList()

    var is_user_commissioner = false
}
