/*
 * Turns a key function of index and item into an index-only lookup: it fetches items[index] and
 * returns key's result for both.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import com.renvivex.sports.fantasy.view.filters.FilterItem

private class DailySportsFilterKeyLookup(
    private val key: (index: Int, filter: FilterItem) -> Any,
    private val items: List<FilterItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
