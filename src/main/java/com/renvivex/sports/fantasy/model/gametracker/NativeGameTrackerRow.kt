/*
 * Pairs two sides of a game tracker row, each with an optional team, player and category; toString
 * describes a side's player and category only when that side's team is set.
 */
package com.renvivex.sports.fantasy.model.gametracker

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.league.Category
import com.renvivex.sports.fantasy.data.league.Team

class NativeGameTrackerRow {
    var team1: Team? = null
    var team2: Team? = null
    var player1: Player? = null
    var player2: Player? = null
    var category1: Category? = null
    var category2: Category? = null
    override fun toString(): String {
        val sbuf = StringBuilder("[NativeGameTrackerRow]")
        // With team1 null, player1 and category1 are left out even if set. No space follows the
        // prefix, so output looks like "[NativeGameTrackerRow]team1: Hawks player1: Smith".
        if (team1 != null) {
            sbuf.append("team1: ").append(team1!!.name)
            if (player1 != null) sbuf.append(" player1: ").append(player1!!.lastname)
            if (category1 != null) sbuf.append(" cat: ").append(category1!!.name).append(" value1: ").append(category1!!.value)
        }
        if (team2 != null) {
            sbuf.append("team2: ").append(team2!!.name)
            if (player2 != null) sbuf.append(" player2: ").append(player2!!.lastname)
            if (category2 != null) sbuf.append(" cat: ").append(category2!!.name).append(" value2: ").append(category2!!.value)
        }
        return sbuf.toString()
    }
}
