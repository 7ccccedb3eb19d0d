/*
 * Builds a lazy-list key by passing an index and its list item to the key function.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

class TradeBlocksTeamKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any { return key(index, items[index]) }
}
