/*
 * Holds comparison rules with the roster and added player lists, which both start empty rather
 * than null.
 */
package com.renvivex.sports.fantasy.data.adddrop

import com.renvivex.sports.fantasy.data.common.Player

class AddDropCompare {
    var rules: Rules? = null
    var roster_players: List<Player> = ArrayList()
    var added_players: List<Player> = ArrayList()
}
