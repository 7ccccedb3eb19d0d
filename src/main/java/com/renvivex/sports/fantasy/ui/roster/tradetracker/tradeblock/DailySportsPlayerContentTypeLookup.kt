/*
 * Gives each player index a content type; it reads items[index] and always returns null, so all
 * players share one type.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayerOnTheBlockViewItem

private class DailySportsPlayerContentTypeLookup(
    private val items: List<PlayerOnTheBlockViewItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
