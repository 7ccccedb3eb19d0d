/*
 * Holds one titled group of scouted players for a sport, where every row shares the group's stat
 * headers. Each added player gets its stats by turning every header into a stat name for that
 * player's position and looking those up, so a row's values line up with the header columns.
 */
package com.renvivex.sports.fantasy.ui.scout

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.StatFilterUtils

class ScoutPlayerGroup(val sport: String, val title: String, val statsHeaders: List<String>) {
    val scoutedPlayers: MutableList<ScoutedPlayer>
    fun getScoutedPlayer(pos: Int): ScoutedPlayer {
        return scoutedPlayers[pos]
    }

    fun addPlayer(player: Player?) {
        // convert the headers to sport specific stats
        val sportSpecificStats = convertTitlesToSportSpecificStats(player!!.position)
        val stats = StatFilterUtils.getStats(player, sportSpecificStats, sport)
        scoutedPlayers.add(ScoutedPlayer(player, stats))
    }

    val numPlayers: Int get() {
        return scoutedPlayers.size
    }

    fun convertTitlesToSportSpecificStats(position: String?): List<String?> {
        val sportSpecificStats: MutableList<String?> = ArrayList()
        // One name per header, in header order, so entry n of the result belongs under header n.
        for (i in statsHeaders.indices) {
            sportSpecificStats.add(
                    FantasyDataUtils.convertStatTitleToStatName(sport, position, statsHeaders[i]))
        }
        return sportSpecificStats
    }

    init {
        scoutedPlayers = ArrayList()
    }
}
