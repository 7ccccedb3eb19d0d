/*
 * Turns a key function of index and item into one that takes only the index, reading the item from
 * items.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer

class ScoutTeamListItemKey(
    private val key: Function2<Int, RosterTablePlayer, Any?>,
    private val items: List<RosterTablePlayer>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(index, items[index])
}
