/*
 * Gives every list index a null content type, after reading items at that index so an out-of-range
 * index throws.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer

class ScoutTeamListContentType(
    private val items: List<RosterTablePlayer>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
