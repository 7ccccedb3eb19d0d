/*
 * Turns a player's basketball game logs into display rows of text cells, one row per game, in the
 * column order of the titles map. The parent GamelogStats supplies date formatting and stores
 * rows, while formatStatsForPosition here only builds them. The position argument is ignored, so
 * every player gets the same columns. Each row starts with the formatted date and opponent, then
 * holds either dashes for a game flagged dnp_2 or each stat formatted through FantasyDataUtils.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

import android.content.Context
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.profile.Gamelog
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale

class BasketballGamelogStats(context: Context?, private val mTeam: MyFantasyTeam?) :
    GamelogStats() {
    private val mContext: Context = context!!.applicationContext
    /**
     * Keys are the column titles and values are the stat keys read from PlayerStats. mapOf keeps
     * insertion order, so this order is both the header order and the cell order. DATE and OPP
     * must stay in the first two places because flattenData fills those cells by hand.
     */
    private val titlesAndStatKeys: Map<String?, String> = mapOf(
        "DATE" to "DATE",
        "OPP" to "OPP",
        "FPTS" to "FPTS",
        "MIN" to "Min",
        "PTS" to "PTS",
        "TREB" to "TRB",
        "A" to "AST",
        "BK" to "BK",
        "TO" to "TO",
        "STL" to "ST"
    )

    override fun formatStatsForPosition(position: String?, gamelogs: List<Gamelog>): MutableList<GamelogStatsRow> = mutableListOf<GamelogStatsRow>().apply {
            this.addAll(flattenData(gamelogs))
        }

    /**
     * Uses the same key order as the cells of each row, so the headers line up with the values.
     */
    override fun getStatTitlesForPosition(position: String?): List<String?> = titlesAndStatKeys.keys.toList()

    private fun flattenData(allGamelogs: List<Gamelog>): MutableList<GamelogStatsRow> =
        mutableListOf<GamelogStatsRow>().also { out ->
            if (allGamelogs.isNotEmpty()) {
                // The array fixes the row length, and the list maps a column index back to its
                // title and then to its stat key.
                val titles: Array<String?> = titlesAndStatKeys.keys.toTypedArray()
                val titlesList = ArrayList(titlesAndStatKeys.keys)
                for (i in allGamelogs.indices) {
                    var gamelog = allGamelogs[i]
                    val stats = gamelog.stats
                    // The row has one cell per title. A cell still null becomes "", so the row
                    // stays as long as the titles.
                    val statRow = GamelogStatsRow(
                        arrayOfNulls<String>(titles.size).apply {
                            this[0] = formatDate(gamelog.point)
                            if (gamelog.isHomeGame) {
                                this[1] = gamelog.opponent
                            } else {
                                this[1] = FantasyDataUtils.formatOpponentString(gamelog.opponent)
                            }
                            // A game flagged dnp_2 shows "-" in every stat column but keeps its
                            // date and opponent; with ten titles that gives eight dashes.
                            if (gamelog.dnp_2) {
                                this.fill("-", 2, this.size)
                            } else {
                                for (column in 2 until titlesList.size) {
                                    val statKey = titlesAndStatKeys[titlesList[column]]
                                    when (statKey) {
                                        "FG" -> {
                                            this[column] =
                                                buildFractionStat(stats, "FG", "FGA")
                                        }
                                        "3FG" -> {
                                            this[column] =
                                                buildFractionStat(stats, "3PT", "3PTA")
                                        }
                                        "FT" -> {
                                            this[column] =
                                                buildFractionStat(stats, "FT", "FTA")
                                        }
                                        else -> {
                                            // When the game has no stats object, "0" is passed for
                                            // each key instead of reading one.
                                            this[column] = FantasyDataUtils.formatStatForSport("basketball",
                                                statKey,
                                                if (stats == null) "0" else stats.getStat(statKey))
                                        }
                                    }
                                }
                            }
                        }.map { it ?: "" }
                    )
                    out.add(statRow)

                }
            }
        }

    /**
     * Joins two stats as made/attempted text, using "0" when the stats object or either stat is
     * missing; stats of "5" and "11" give "5/11". Locale.US keeps the format independent of the
     * device locale.
     */
    private fun buildFractionStat(
        stats: PlayerStats?,
        numeratorStatKey: String,
        denominatorStatKey: String
    ): String {
        val numerator = stats?.getStat(numeratorStatKey) ?: "0"
        val denominator = stats?.getStat(denominatorStatKey) ?: "0"
        return String.format(Locale.US, "%s/%s", numerator, denominator)
    }

}
