/*
 * Builds the hockey game log table, choosing goalie or skater columns from the position through
 * FantasyDataUtils.isGoalie, both for the titles and for the rows. Each game becomes one row. Its
 * first two cells are the formatted date and opponent, and the remaining cells are stats looked up
 * by key and formatted for hockey, or dashes when the game is flagged dnp_2. The two flatten
 * methods differ only in their key arrays and title lists.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.profile.Gamelog
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class HockeyGamelogStats(context: Context?) : GamelogStats() {
    private val mContext: Context = context!!.applicationContext
    /**
     * Column headers for skaters. The date and opponent headers come from string resources and the
     * rest are literals. The size of this list sets the skater row length, so it must stay aligned
     * index by index with the skater stat keys.
     */
    val skaterTitles: List<String?> =
        listOf(
            mContext.getString(R.string.stat_DATE),
            mContext.getString(R.string.stat_OPP),
            "FPTS",
            "G",
            "A",
            "PTS",
            "+/-",
            "SOG",
            "TOI"
        )

    /**
     * Goalie column headers, eight in all; each index matches the same index in the goalie key
     * array in flattenGoalieData.
     */
    val goalieTitles: List<String?> =
        listOf(
            mContext.getString(R.string.stat_DATE),
            mContext.getString(R.string.stat_OPP),
            "FPTS",
            "W",
            "L",
            "S",
            "SPct",
            "GA"
        )

    /**
     * The same position must be passed to getStatTitlesForPosition so that rows and titles have
     * the same columns.
     */
    override fun formatStatsForPosition(position: String?, gamelogs: List<Gamelog>): MutableList<GamelogStatsRow> = mutableListOf<GamelogStatsRow>().apply {
            if (FantasyDataUtils.isGoalie(position)) {
                this.addAll(flattenGoalieData(gamelogs))
            } else {
                this.addAll(flattenSkaterData(gamelogs))
            }
        }

    override fun getStatTitlesForPosition(position: String?): List<String?> {
        return if (FantasyDataUtils.isGoalie(position)) {
            goalieTitles
        } else {
            skaterTitles
        }
    }

    private fun flattenSkaterData(allGamelogs: List<Gamelog>): MutableList<GamelogStatsRow> {
        // Indexes 0 and 1 are empty because the date and opponent are filled separately. The loop
        // reads from index 2 up to the row size, so this array needs at least as many entries as
        // skaterTitles, which is nine.
        val statKeys = arrayOf("", "", "FPTS", "G", "A", "PTS", "+/-", "SOG", "TOI")
        val flattenData = mutableListOf<GamelogStatsRow>()

        if(allGamelogs.isNotEmpty()) {
            var gamelog : Gamelog
            for (i in allGamelogs.indices) {
                var statRow: GamelogStatsRow?
                gamelog = allGamelogs[i]
                val stats = gamelog.stats
                // Any cell left null becomes "" through the map, which keeps the row as long as
                // the titles.
                statRow = GamelogStatsRow(
                    arrayOfNulls<String>(skaterTitles.size).apply {
                        this[0] = formatDate(gamelog.point)
                        if (gamelog.isHomeGame) {
                            this[1] = gamelog.opponent
                        } else {
                            this[1] = FantasyDataUtils.formatOpponentString(gamelog.opponent)
                        }
                        // A dnp_2 game fills cells 2 through 8 with "-".
                        if (gamelog.dnp_2) {
                            this.fill("-", 2, this.size)
                        } else {
                            // A null stats object passes "0" for every key instead of calling
                            // getStat.
                            for (column in 2 until this.size) {
                                this[column] =
                                    FantasyDataUtils.formatStatForSport("hockey", statKeys[column], if (stats == null) "0" else stats.getStat(statKeys[column]))
                            }
                        }
                    }.map { it ?: "" }
                )
                flattenData.add(statRow)
            }
        }
        return flattenData
    }

    private fun flattenGoalieData(allGamelogs: List<Gamelog>): MutableList<GamelogStatsRow> {
        // Same layout as the skater keys: two empty slots, then one key per goalie title from FPTS
        // to GA, eight entries in all to match goalieTitles.
        val statKeys = arrayOf("", "", "FPTS", "W", "L", "S", "SPct", "GA")
        val flattenData = mutableListOf<GamelogStatsRow>()
        if(allGamelogs.isNotEmpty()) {
            var gamelog : Gamelog
            for (i in allGamelogs.indices) {
                var statRow: GamelogStatsRow?
                gamelog = allGamelogs[i]
                val stats = gamelog.stats
                statRow = GamelogStatsRow(
                    arrayOfNulls<String>(goalieTitles.size).apply {
                        this[0] = formatDate(gamelog.point)
                        if (gamelog.isHomeGame) {
                            this[1] = gamelog.opponent
                        } else {
                            this[1] = FantasyDataUtils.formatOpponentString(gamelog.opponent)
                        }
                        if (gamelog.dnp_2) {
                            this.fill("-", 2, this.size)
                        } else {
                            for (column in 2 until this.size) {
                                this[column] =
                                    FantasyDataUtils.formatStatForSport("hockey", statKeys[column], if (stats == null) "0" else stats.getStat(statKeys[column]))
                            }
                        }
                    }.map { it ?: "" }
                )
                flattenData.add(statRow)
            }
        }

        return flattenData
    }
}
