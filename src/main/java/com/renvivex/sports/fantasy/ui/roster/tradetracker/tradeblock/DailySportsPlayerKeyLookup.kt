/*
 * Turns a key function of index and player item into an index-only lookup: it fetches items[index]
 * and returns what key gives for the pair.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayerOnTheBlockViewItem

private class DailySportsPlayerKeyLookup(
    private val key: (index: Int, item: PlayerOnTheBlockViewItem) -> Any,
    private val items: List<PlayerOnTheBlockViewItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
