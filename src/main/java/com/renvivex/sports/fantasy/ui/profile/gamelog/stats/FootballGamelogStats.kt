/*
 * Turns a list of football gamelog entries into display rows, with matching header titles, for one
 * player position. Each position group has a title list, built once per instance from string
 * resources, and a flatten method whose column indices mirror that list. getStatTitlesForPosition
 * and formatStatsForPosition map the same position codes to the same group, so a caller passing
 * one position to both gets a header and rows of equal width. Each row starts with a week number
 * and an opponent. It then shows dashes for bye weeks or when dnp_2 is set, zeros when stats are
 * null, and formatted stat values otherwise.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.profile.Gamelog
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Title lists are resolved eagerly during construction, so the string resources are read once per
 * instance rather than per row.
 */
class FootballGamelogStats(context: Context) : GamelogStats() {

    /**
     * Keeps the application context instead of the one passed in, so this object does not hold a
     * shorter-lived context such as an activity alive.
     */
    private val mContext: Context = context.applicationContext

    /**
     * Passing columns sit at indices 3 to 7 and rushing columns at 8 to 10, which is why ATT, YDS
     * and TD appear twice. filterNotNull only changes the type to List<String>, because every slot
     * is set, so the list keeps all 11 entries.
     */
    val qbTitles = arrayOfNulls<String>(11).apply {
        set(0, mContext.getString(R.string.stat_WK))
        set(1, mContext.getString(R.string.stat_OPP))
        set(2, mContext.getString(R.string.stat_FPTS))
        set(3, mContext.getString(R.string.stat_COM))
        set(4, mContext.getString(R.string.stat_ATT))
        set(5, mContext.getString(R.string.stat_YDS))
        set(6, mContext.getString(R.string.stat_TD))
        set(7, mContext.getString(R.string.stat_INT))
        set(8, mContext.getString(R.string.stat_ATT))
        set(9, mContext.getString(R.string.stat_YDS))
        set(10, mContext.getString(R.string.stat_TD))
    }
    .filterNotNull()

    /**
     * Rushing columns are at indices 3 to 6, receiving at 7 to 9, and FL at 10; flattenRbData
     * fills the same indices.
     */
    val rbTitles = arrayOfNulls<String>(11).apply {
        set(0, mContext.getString(R.string.stat_WK))
        set(1, mContext.getString(R.string.stat_OPP))
        set(2, mContext.getString(R.string.stat_FPTS))
        set(3, mContext.getString(R.string.stat_ATT))
        set(4, mContext.getString(R.string.stat_YDS))
        set(5, mContext.getString(R.string.stat_AVG))
        set(6, mContext.getString(R.string.stat_TD))
        set(7, mContext.getString(R.string.stat_REC))
        set(8, mContext.getString(R.string.stat_YDS))
        set(9, mContext.getString(R.string.stat_TD))
        set(10, mContext.getString(R.string.stat_FL))
    }
    .filterNotNull()

    /**
     * Receiving columns come first here (3 to 7), then rushing (8 to 10), then FL at 11: the
     * reverse of the running back order.
     */
    val wrTitles = arrayOfNulls<String>(12).apply {
        set(0, mContext.getString(R.string.stat_WK))
        set(1, mContext.getString(R.string.stat_OPP))
        set(2, mContext.getString(R.string.stat_FPTS))
        set(3, mContext.getString(R.string.stat_TAR))
        set(4, mContext.getString(R.string.stat_REC))
        set(5, mContext.getString(R.string.stat_YDS))
        set(6, mContext.getString(R.string.stat_AVG))
        set(7, mContext.getString(R.string.stat_TD))
        set(8, mContext.getString(R.string.stat_ATT))
        set(9, mContext.getString(R.string.stat_YDS))
        set(10, mContext.getString(R.string.stat_TD))
        set(11, mContext.getString(R.string.stat_FL))
    }
    .filterNotNull()

    /**
     * One short layout serves DB, LB and DL, so all three positions share these seven columns.
     */
    val dlTitles = arrayOfNulls<String>( 7).apply {
        set(0, mContext.getString(R.string.stat_WK))
        set(1, mContext.getString(R.string.stat_OPP))
        set(2, mContext.getString(R.string.stat_FPTS))
        set(3, mContext.getString(R.string.stat_TKL))
        set(4, mContext.getString(R.string.stat_SACK))
        set(5, mContext.getString(R.string.stat_INT))
        set(6, mContext.getString(R.string.stat_DFR))
    }
    .filterNotNull()

    /**
     * Twelve team columns; flattenDSTData writes pa, yds, ruYdA, paNetA, int, dfr, sack, dtd and
     * sty into indices 3 to 11 in this order.
     */
    val dstTitles = arrayOfNulls<String>(12).apply {
        set(0, mContext.getString(R.string.stat_WK))
        set(1, mContext.getString(R.string.stat_OPP))
        set(2, mContext.getString(R.string.stat_FPTS))
        set(3, mContext.getString(R.string.stat_PA))
        set(4, mContext.getString(R.string.stat_YDS))
        set(5, mContext.getString(R.string.stat_RUYD))
        set(6, mContext.getString(R.string.stat_PAYD))
        set(7, mContext.getString(R.string.stat_INT))
        set(8, mContext.getString(R.string.stat_DFR))
        set(9, mContext.getString(R.string.stat_SACK))
        set(10, mContext.getString(R.string.stat_DTD))
        set(11, mContext.getString(R.string.stat_STY))
    }
    .filterNotNull()

    /**
     * Cells 3 and 5 each hold two numbers joined by a slash, so the kicker table has only six
     * columns.
     */
    val kTitles = arrayOfNulls<String>(6).apply {
        set(0, mContext.getString(R.string.stat_WK))
        set(1, mContext.getString(R.string.stat_OPP))
        set(2, mContext.getString(R.string.stat_FPTS))
        set(3, mContext.getString(R.string.stat_FG_FGA))
        set(4, mContext.getString(R.string.stat_LNG))
        set(5, mContext.getString(R.string.stat_XP_XPA))
    }
    .filterNotNull()

    /**
     * Matching is exact and case-sensitive against the listed codes. A null or unlisted position
     * falls through to an empty list.
     */
    override fun getStatTitlesForPosition(position: String?): List<String> {
        when (position) {
            "QB", "TQB"                      -> return qbTitles
            "RB"                             -> return rbTitles
            "WR", "TE"                       -> return wrTitles
            "DB", "LB", "DL"                 -> return dlTitles
            "DST", "D", "ST"                 -> return dstTitles
            "K"                              -> return kTitles
        }

        return emptyList()
    }

    /**
     * The position groups here must stay identical to those in getStatTitlesForPosition. If a code
     * were moved in one when but not the other, rows would be built for one title list and shown
     * under another of a different width.
     */
    override fun formatStatsForPosition(position: String?, gamelogs: List<Gamelog>): List<GamelogStatsRow> {
        val flattenedStats = mutableListOf<GamelogStatsRow>()

        when (position) {
            "QB", "TQB"     -> flattenedStats.addAll(flattenQbData(gamelogs))
            "RB"            -> flattenedStats.addAll(flattenRbData(gamelogs))
            "WR", "TE"      -> flattenedStats.addAll(flattenWrData(gamelogs))
            "DB", "LB", "DL"-> flattenedStats.addAll(flattenDLData(gamelogs))
            "DST", "D", "ST"-> flattenedStats.addAll(flattenDSTData(gamelogs))
            "K"             -> flattenedStats.addAll(flattenKData(gamelogs))
        }

        // A null or unlisted position adds nothing, so the result is an empty list, matching the
        // empty header.
        return flattenedStats
    }


    /**
     * Builds one row per gamelog, in list order, sized and indexed to qbTitles.
     */
    private fun flattenQbData(allGamelogs: List<Gamelog>?): List<GamelogStatsRow> {
        val stats = mutableListOf<GamelogStatsRow>()
        // The elvis turns a null list into false, so both null and empty input return an empty
        // list without entering the loop.
        if (allGamelogs?.isNotEmpty() ?: false) {
            // The week cell is the list position plus one, not a field of the gamelog. The third
            // entry is labelled "3", so the list must be in week order and include bye entries for
            // the labels to line up.
            for ((index, gameLog) in allGamelogs?.withIndex()!!) {

                // A non-empty bye_week marks the row as a bye week
                val isBye = !gameLog.bye_week.isNullOrEmpty()

                // s is only tested for null below; the stat reads go through gameLog.stats again.
                val s = gameLog?.stats

                // The row is sized from qbTitles so its cell count equals the header's. Each index
                // set below must line up with the title at the same index. Every branch sets every
                // slot. A slot left null (a home game with no opponent) becomes "", so later cells
                // stay under their titles. isHomeGame must be non-null, because !! throws
                // otherwise. Home games show the opponent as given; others go through
                // formatOpponentString.
                val cols = GamelogStatsRow(arrayOfNulls<String>(qbTitles?.size!!).apply {
                    set(0, "${index + 1}")
                    set(1, if (gameLog?.isHomeGame!!) { gameLog.opponent } else { FantasyDataUtils.formatOpponentString(gameLog.opponent) })
                    // Branch order sets precedence: a bye wins over dnp_2, and both win over
                    // missing stats. The bye branch also replaces the opponent cell written just
                    // above with the BYE label.
                    if (isBye) {
                        set(1, mContext.getString(R.string.stat_BYE))
                        // fill treats the end index as exclusive. With 11 QB titles it writes "-"
                        // into indices 2 through 10, leaving the week and BYE cells.
                        fill("-", 2, qbTitles.size)
                    } else if (gameLog.dnp_2) {
                        // A dnp_2 game keeps its opponent cell and dashes every stat cell.
                        fill("-", 2, qbTitles.size)
                    } else if (s == null) {
                        // Zeros, not dashes, so a game that was not a bye and not dnp_2 but has no
                        // stats object reads as a zero line.
                        fill("0", 2, qbTitles.size)
                    } else {
                        set(2, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fpts))
                        set(3, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.paCmp))
                        set(4, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.paAtt))
                        set(5, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.paYd))
                        set(6, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.paTD))
                        set(7, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.paInt))
                        set(8, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruAtt))
                        set(9, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruYd))
                        set(10, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruTD))
                    }
                }
                .map { it ?: "" })
                // One row is added per input gamelog, so the output size equals the input size.
                stats.add(cols)
            }
        }
        return stats
    }

    /**
     * Same structure and branch rules as flattenQbData; only the column list and the stat fields
     * differ.
     */
    private fun flattenRbData(allGamelogs: List<Gamelog>?): List<GamelogStatsRow> {
        val stats = mutableListOf<GamelogStatsRow>()
        if (allGamelogs?.isNotEmpty() ?: false) {
            for ((index, gameLog) in allGamelogs?.withIndex()!!) {

                // A non-empty bye_week marks the row as a bye week
                val isBye = !gameLog.bye_week.isNullOrEmpty()

                val s = gameLog?.stats

                // Cell 5 takes ruAvg under AVG, and cell 10 takes fl under FL, the last RB title.
                val cols = GamelogStatsRow(arrayOfNulls<String>(rbTitles?.size!!).apply {
                    set(0, "${index + 1}")
                    set(1, if (gameLog?.isHomeGame!!) { gameLog.opponent } else { FantasyDataUtils.formatOpponentString(gameLog.opponent) })
                    if (isBye) {
                        set(1, mContext.getString(R.string.stat_BYE))
                        fill("-", 2, rbTitles.size)
                    } else if (gameLog.dnp_2) {
                        fill("-", 2, rbTitles.size)
                    } else if (s == null) {
                        // For 11 RB titles this writes "0" into indices 2 through 10.
                        fill("0", 2, rbTitles.size)
                    } else {
                        set(2, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fpts))
                        set(3, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruAtt))
                        set(4, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruYd))
                        set(5, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruAvg))
                        set(6, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruTD))
                        set(7, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.recpt))
                        set(8, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.reYd))
                        set(9, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.reTD))
                        set(10, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fl))
                    }
                }
                .map { it ?: "" })
                stats.add(cols)
            }
        }
        return stats
    }

    /**
     * Same structure and branch rules as flattenQbData, using the 12-column WR list for both WR
     * and TE.
     */
    private fun flattenWrData(allGamelogs: List<Gamelog>?): List<GamelogStatsRow> {
        val stats = mutableListOf<GamelogStatsRow>()
        if (allGamelogs?.isNotEmpty() ?: false) {
            for ((index, gameLog) in allGamelogs?.withIndex()!!) {

                // A non-empty bye_week marks the row as a bye week
                val isBye = !gameLog.bye_week.isNullOrEmpty()

                val s = gameLog?.stats

                // tar goes under TAR at index 3 and reAvg under AVG at index 6; receiving fields
                // precede rushing fields to match wrTitles.
                val cols = GamelogStatsRow(arrayOfNulls<String>(wrTitles?.size!!).apply {
                    set(0, "${index + 1}")
                    set(1, if (gameLog?.isHomeGame!!) { gameLog.opponent } else { FantasyDataUtils.formatOpponentString(gameLog.opponent) })
                    if (isBye) {
                        set(1, mContext.getString(R.string.stat_BYE))
                        fill("-", 2, wrTitles.size)
                    } else if (gameLog.dnp_2) {
                        fill("-", 2, wrTitles.size)
                    } else if (s == null) {
                        // With 12 titles the zero fill covers indices 2 through 11, including the
                        // FL cell.
                        fill("0", 2, wrTitles.size)
                    } else {
                        set(2, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fpts))
                        set(3, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.tar))
                        set(4, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.recpt))
                        set(5, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.reYd))
                        set(6, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.reAvg))
                        set(7, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.reTD))
                        set(8, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruAtt))
                        set(9, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruYd))
                        set(10, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruTD))
                        set(11, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fl))
                    }
                }
                .map { it ?: "" })
                stats.add(cols)
            }
        }
        return stats
    }

    /**
     * Same structure and branch rules as flattenQbData for DB, LB and DL rows, each of which has 7
     * cells.
     */
    private fun flattenDLData(allGamelogs: List<Gamelog>?): List<GamelogStatsRow> {
        val stats = mutableListOf<GamelogStatsRow>()
        if (allGamelogs?.isNotEmpty() ?: false) {
            for ((index, gameLog) in allGamelogs?.withIndex()!!) {

                // A non-empty bye_week marks the row as a bye week
                val isBye = !gameLog.bye_week.isNullOrEmpty()

                val s = gameLog?.stats

                // tk, sack, int and dfr fill indices 3 to 6 in the same order as TKL, SACK, INT
                // and DFR in dlTitles.
                val cols = GamelogStatsRow(arrayOfNulls<String>(dlTitles?.size!!).apply {
                    set(0, "${index + 1}")
                    set(1, if (gameLog?.isHomeGame!!) { gameLog.opponent } else { FantasyDataUtils.formatOpponentString(gameLog.opponent) })
                    if (isBye) {
                        set(1, mContext.getString(R.string.stat_BYE))
                        // fill with end index 7 writes dashes into indices 2 through 6.
                        fill("-", 2, dlTitles.size)
                    } else if (gameLog.dnp_2) {
                        fill("-", 2, dlTitles.size)
                    } else if (s == null) {
                        fill("0", 2, dlTitles.size)
                    } else {
                        set(2, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fpts))
                        set(3, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.tk))
                        set(4, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.sack))
                        set(5, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.int))
                        set(6, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.dfr))
                    }
                }
                .map { it ?: "" })
                stats.add(cols)
            }
        }
        return stats
    }

    /**
     * Same structure and branch rules as flattenQbData for DST, D and ST rows, using the 12-column
     * dstTitles layout.
     */
    private fun flattenDSTData(allGamelogs: List<Gamelog>?): List<GamelogStatsRow> {
        val stats = mutableListOf<GamelogStatsRow>()
        if (allGamelogs?.isNotEmpty() ?: false) {
            for ((index, gameLog) in allGamelogs?.withIndex()!!) {

                // A non-empty bye_week marks the row as a bye week
                val isBye = !gameLog.bye_week.isNullOrEmpty()

                val s = gameLog?.stats

                // ruYdA sits under RUYD and paNetA under PAYD; their field names differ from the
                // titles, so any reordering must move the title and the set call together.
                val cols = GamelogStatsRow(arrayOfNulls<String>(dstTitles?.size!!).apply {
                    set(0, "${index + 1}")
                    set(1, if (gameLog?.isHomeGame!!) { gameLog.opponent } else { FantasyDataUtils.formatOpponentString(gameLog.opponent) })
                    if (isBye) {
                        set(1, mContext.getString(R.string.stat_BYE))
                        fill("-", 2, dstTitles.size)
                    } else if (gameLog.dnp_2) {
                        fill("-", 2, dstTitles.size)
                    } else if (s == null) {
                        // Zeros cover indices 2 through 11 when the stats object is null.
                        fill("0", 2, dstTitles.size)
                    } else {
                        set(2, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fpts))
                        set(3, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.pa))
                        set(4, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.yds))
                        set(5, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.ruYdA))
                        set(6, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.paNetA))
                        set(7, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.int))
                        set(8, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.dfr))
                        set(9, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.sack))
                        set(10, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.dtd))
                        set(11, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.sty))
                    }
                }
                .map { it ?: "" })
                stats.add(cols)
            }
        }
        return stats
    }

    /**
     * Same structure and branch rules as flattenQbData for K rows, which have 6 cells.
     */
    private fun flattenKData(allGamelogs: List<Gamelog>?): List<GamelogStatsRow> {
        val stats = mutableListOf<GamelogStatsRow>()
        if (allGamelogs?.isNotEmpty() ?: false) {
            for ((index, gameLog) in allGamelogs?.withIndex()!!) {

                // A non-empty bye_week marks the row as a bye week
                val isBye = !gameLog.bye_week.isNullOrEmpty()

                val s = gameLog?.stats

                // After the map, every row has exactly kTitles.size cells, and any null slot
                // becomes an empty string.
                val cols = GamelogStatsRow(arrayOfNulls<String>(kTitles?.size!!).apply {
                    set(0, "${index + 1}")
                    set(1, if (gameLog?.isHomeGame!!) { gameLog.opponent } else { FantasyDataUtils.formatOpponentString(gameLog.opponent) })
                    if (isBye) {
                        set(1, mContext.getString(R.string.stat_BYE))
                        // For 6 kicker titles, fill writes "-" into indices 2, 3, 4 and 5, so the
                        // combined cells show a single dash rather than two dashes around a slash.
                        fill("-", 2, kTitles.size)
                    } else if (gameLog.dnp_2) {
                        fill("-", 2, kTitles.size)
                    } else if (s == null) {
                        fill("0", 2, kTitles.size)
                    } else {
                        set(2, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fpts))
                        set(3, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fg) + "/" + FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fga))
                        set(4, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.fgLg))
                        set(5, FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.xp) + "/" + FantasyDataUtils.formatStatNumberOnePlaces(gameLog?.stats?.xpAtt))
                    }
                }
                .map { it ?: "" })
                // Rows keep the input order, so row n carries the week label n.
                stats.add(cols)
            }
        }
        return stats
    }
}
