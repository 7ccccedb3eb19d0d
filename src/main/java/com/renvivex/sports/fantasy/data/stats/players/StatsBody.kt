package com.renvivex.sports.fantasy.data.stats.players

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.rules.Rules

data class StatsBody(
        val league_stats: LeagueStats? = null,
        val rules: Rules? = null
) : ApiResponseBody() {

    override fun toString(): String {
        val str = StringBuilder()
        str.append("[StatsBody]\n")

        // A null league_stats or players list both lead to the empty marker.
        val players = league_stats?.players ?: emptyList()

        if (players.isEmpty()) {
            str.append("** EMPTY STATS BODY **")
        } else {
            for (player in players) {
                str.append(player.fullname).append(" ").append(player.fpts).append(", ")
            }

            if (str.isNotEmpty()) {
                // Deletes only the final comma, leaving the trailing space.
                str.delete(str.length - 2, str.length - 1)
            }
        }

        return str.toString()
    }
}
