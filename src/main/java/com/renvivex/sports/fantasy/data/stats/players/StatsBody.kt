/*
 * Response body holding league stats and rules, whose string form lists each player's fullname and
 * fpts.
 */
package com.renvivex.sports.fantasy.data.stats.players

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.rules.Rules

data class StatsBody(
        val league_stats: LeagueStats? = null,
        val rules: Rules? = null
) : ApiResponseBody() {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[StatsBody]\n")

        // A null league_stats or a null players list becomes empty, so both print the empty
        // marker.
        val players = league_stats?.players ?: emptyList()

        if (players.isEmpty()) {
            sb.append("** EMPTY STATS BODY **")
        } else {
            for (player in players) {
                sb.append(player.fullname).append(" ").append(player.fpts).append(", ")
            }

            if (sb.isNotEmpty()) {
                // Removes only the last comma, so "A 5, B 7, " becomes "A 5, B 7 ".
                sb.delete(sb.length - 2, sb.length - 1)
            }
        }

        return sb.toString()
    }
}
