/*
 * Gives each filter index a content type; it reads items[index] and always returns null, one
 * shared type.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import com.renvivex.sports.fantasy.view.filters.FilterItem

private class DailySportsFilterContentTypeLookup(
    private val items: List<FilterItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
