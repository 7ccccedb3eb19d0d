/*
 * Chooses the ordered stat titles that the draft pool's expanded row shows for a sport and
 * position, and builds combined values such as "W-L" from a stats map. statsFor dispatches on
 * sport, then on position, to fixed title arrays.
 */
package com.renvivex.sports.fantasy.ui.draftroom.pool

import com.renvivex.sports.fantasy.util.FantasyDataUtils

object PoolStatsUtil {

    private val QB_STATS = arrayOf("PAYD", "PATD", "INT", "RUATT", "RUYD", "RUTD")
    private val RB_STATS = arrayOf("RUATT", "RUYD", "RUTD", "REC", "REYD", "RETD")
    private val WR_STATS = arrayOf("REC", "REYD", "RETD", "RUATT", "RUYD", "RUTD")
    private val K_STATS = arrayOf("FGM", "FGA", "XP", "XPA")
    private val DST_STATS = arrayOf("DTD", "INT", "SACK", "TK")
    private val ST_STATS = arrayOf("STTD", "KRYD", "PRYD")
    private val EMPTY_STATS = arrayOf<String>()
    private val PITCHER_STATS = arrayOf("W-L", "ERA", "K", "BB", "S")
    private val BATTER_STATS = arrayOf("BA", "HR", "R", "RBI", "SB")
    private val BASKETBALL_ALL_PLAYERS_ALL_POSITIONS_STATS =
        arrayOf("PPG", "APG", "RPG", "SPG", "BPG", "TPG")

    private val SKATTER_STATS = arrayOf("GP", "G", "A", "PTS", "+/-", "PIM")
    private val GOALIE_STATS = arrayOf("GGP", "W", "SO", "GAA", "SPct")


    /**
     * A null sport or position is treated as an empty string. An unrecognized sport gets an empty
     * array, so no stats are shown.
     */
    fun statsFor(sport: String?, position: String?): Array<out String> {
        return when (sport ?: "") {
            "hockey" -> statsForHockey(position ?: "")
            "baseball" -> statsForBaseball(position ?: "")
            "basketball" -> statsForBasketball(position ?: "")
            "football" -> statsForFootball(position ?: "")
            else -> EMPTY_STATS
        }
    }

    fun isCombinedStat(stat: String?): Boolean {
        return stat == "W-L"
    }

    /**
     * For example, with W = "10" and L = "4" this returns "10-4". A missing key appends the text
     * "null", and any other name returns "".
     */
    fun getCombinedStatValue(statName: String?, stats: Map<String, String>): String {
        val builder = StringBuilder()
        if (statName == "W-L") {
            builder.append(stats["W"])
            builder.append("-")
            builder.append(stats["L"])
        }
        return builder.toString()
    }

    private fun statsForFootball(position: String): Array<out String> {
        // Matching uses the exact position string, so combined strings such as "RB-WR" need their
        // own entries. Anything unlisted shows no stats.
        return when (position) {
            "QB" -> QB_STATS
            "TQB" -> QB_STATS
            "RB" -> RB_STATS
            "WR" -> WR_STATS
            "WR-TE" -> WR_STATS
            "TE" -> WR_STATS
            "RB-WR" -> RB_STATS
            "RB-WR-TE" -> RB_STATS
            "K" -> K_STATS
            "D", "DST", "DL", "DB", "LB", "DL-LB-DB" -> DST_STATS
            "ST" -> ST_STATS
            else -> arrayOf()
        }
    }

    private fun statsForBaseball(position: String): Array<out String> {
        // Pitchers and batters get different five-stat sets, decided by
        // FantasyDataUtils.isPitcher.
        return if (FantasyDataUtils.isPitcher(position)) PITCHER_STATS else BATTER_STATS
    }

    private fun statsForBasketball(position: String): Array<out String> {
        // Every basketball position gets the same six stats.
        return BASKETBALL_ALL_PLAYERS_ALL_POSITIONS_STATS
    }

    private fun statsForHockey(position: String): Array<out String> {
        // Goalies get five stats and every other skater position gets six.
        return if (FantasyDataUtils.isGoalie(position)) GOALIE_STATS else SKATTER_STATS
    }
}
