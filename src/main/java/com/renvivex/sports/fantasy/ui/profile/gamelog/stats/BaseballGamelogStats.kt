/*
 * Turns a player's baseball game logs into rows of display strings, one row per game, with a
 * matching list of localised column titles. The position string picks either the pitcher layout
 * (15 columns) or the batter layout (18 columns). The chosen title list both sizes each row and
 * names each value when it is formatted. Every row starts with date, opponent, fantasy points and
 * result, then the position-specific stats. The titles are read from resources while the object is
 * built, so the constructor needs a non-null Context.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.profile.Gamelog
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.Locale

class BaseballGamelogStats(context: Context?, positionMode: PositionMode) : GamelogStats() {

    /**
     * Throws if context is null, and keeps only the application context. The title lists below
     * read their strings from this field during construction, so it must stay declared above them.
     */
    var mContext: Context = context!!.applicationContext

    /**
     * Position in this list is the column index used by flattenPitcherData. Inserting or
     * reordering a title shifts every hard-coded statsValues index after it.
     */
    val pitcherTitles = listOf(
        mContext.getString(R.string.stat_DATE),
        mContext.getString(R.string.stat_OPP),
        mContext.getString(R.string.stat_FPTS),
        mContext.getString(R.string.stat_RESULT),
        mContext.getString(R.string.stat_W_L),
        mContext.getString(R.string.stat_IP),
        mContext.getString(R.string.stat_H),
        mContext.getString(R.string.stat_R),
        mContext.getString(R.string.stat_ER),
        mContext.getString(R.string.stat_ERA),
        mContext.getString(R.string.stat_HR),
        mContext.getString(R.string.stat_BB),
        mContext.getString(R.string.stat_K),
        mContext.getString(R.string.stat_S),
        mContext.getString(R.string.stat_BS)
    )

    /**
     * Has the same role for batters: indexes 0 to 17 match the slots written in flattenBatterData.
     */
    val batterTitles = listOf(
        mContext.getString(R.string.stat_DATE),
        mContext.getString(R.string.stat_OPP),
        mContext.getString(R.string.stat_FPTS),
        mContext.getString(R.string.stat_RESULT),
        mContext.getString(R.string.stat_AB),
        mContext.getString(R.string.stat_R),
        mContext.getString(R.string.stat_H),
        mContext.getString(R.string.stat_2B),
        mContext.getString(R.string.stat_3B),
        mContext.getString(R.string.stat_HR),
        mContext.getString(R.string.stat_RBI),
        mContext.getString(R.string.stat_BB),
        mContext.getString(R.string.stat_K),
        mContext.getString(R.string.stat_SB),
        mContext.getString(R.string.stat_CS),
        mContext.getString(R.string.stat_AVG),
        mContext.getString(R.string.stat_OBP),
        mContext.getString(R.string.stat_SLG)
    )

    init {
        // Stores the mode in mPositionMode, a field declared in GamelogStats.
        mPositionMode = positionMode
    }

    override fun formatStatsForPosition(
        position: String?,
        gamelogs: List<Gamelog>
    ): List<GamelogStatsRow> {
        val gamelogsStatsRowList = mutableListOf<GamelogStatsRow>()
        // getStatTitlesForPosition uses the same isPitcher check, so for one position the rows and
        // titles always pick the same layout.
        if (FantasyDataUtils.isPitcher(position)) {
            gamelogsStatsRowList.addAll(flattenPitcherData(gamelogs))
        } else {
            gamelogsStatsRowList.addAll(flattenBatterData(gamelogs))
        }
        return gamelogsStatsRowList
    }

    override fun getStatTitlesForPosition(position: String?): List<String> {
        return if (FantasyDataUtils.isPitcher(position)) pitcherTitles else batterTitles
    }

    private fun flattenPitcherData(allGamelogs: List<Gamelog>): List<GamelogStatsRow> {
        val gamelogsStatsRowList = mutableListOf<GamelogStatsRow>()
        if (allGamelogs.isNotEmpty()) {
            for (index in allGamelogs.indices) {
                val gamelog = allGamelogs[index]
                val stats = gamelog.stats

                // Date, opponent and result are written in every case. A game with stats writes
                // all 15 slots, while dnp_2 or missing stats fill slots 4 to 14 in one call and
                // set slot 2 separately.
                val statsValues = arrayOfNulls<String>(pitcherTitles.size)
                statsValues[0] = formatDate(gamelog.point)
                // Home games show the opponent unchanged; away games pass it through
                // formatOpponentString.
                statsValues[1] =
                    if (gamelog.isHomeGame) gamelog.opponent else FantasyDataUtils.formatOpponentString(gamelog.opponent)
                statsValues[3] = getGameResult(gamelog)
                // dnp_2 is checked before stats, so a flagged game shows dashes even when stats
                // are present. A game with no stats object shows zeros instead.
                if (gamelog.dnp_2) {
                    statsValues.fill("-", fromIndex = 4)
                    statsValues[2] = "-"
                } else if (stats == null) {
                    statsValues.fill("0", fromIndex = 4)
                    statsValues[2] = "0"
                } else {
                    // Each value goes through formatStatForSport with the sport and the title at
                    // the same index, which keeps each value paired with its title.
                    statsValues[2] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[2], stats.fpts)
                    statsValues[4] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[4], stats.wl)
                    statsValues[5] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[5], stats.inn)
                    statsValues[6] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[6], stats.ha)
                    statsValues[7] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[7], stats.ra)
                    statsValues[8] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[8], stats.er)
                    statsValues[9] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[9], stats.era)
                    statsValues[10] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[10], stats.hra)
                    statsValues[11] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[11], stats.bbi)
                    statsValues[12] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[12], stats.k)
                    statsValues[13] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[13], stats.s)
                    statsValues[14] =
                        FantasyDataUtils.formatStatForSport("baseball", pitcherTitles[14], stats.bs)
                }

                // A null slot becomes "", so every later value stays in line with its title.
                gamelogsStatsRowList.add(GamelogStatsRow(statsValues.map { it ?: "" }))
            }
        }
        return gamelogsStatsRowList
    }

    /**
     * Joins hits and at-bats as "<h> / <ab>", each formatted by formatStatNumberOnePlaces.
     * Locale.US keeps the pattern independent of the device locale.
     */
    private fun formatHitsOverAtBats(stats: PlayerStats): String {
        return String.format(
            Locale.US,
            "%s / %s",
            FantasyDataUtils.formatStatNumberOnePlaces(stats.h),
            FantasyDataUtils.formatStatNumberOnePlaces(stats.ab)
        )
    }

    private fun flattenBatterData(allGamelogs: List<Gamelog>): List<GamelogStatsRow> {
        val gamelogsStatsRowList = mutableListOf<GamelogStatsRow>()
        if (allGamelogs.isNotEmpty()) {
            for (index in allGamelogs.indices) {
                val gamelog = allGamelogs[index]
                val stats = gamelog.stats

                // Uses the same scheme as the pitcher rows with 18 slots, so slots 4 to 17 get
                // dashes or zeros. The K column reads stats.ko and the AVG column reads stats.ba.
                val statsValues = arrayOfNulls<String>(batterTitles.size)
                statsValues[0] = formatDate(gamelog.point)
                statsValues[1] =
                    if (gamelog.isHomeGame) gamelog.opponent else FantasyDataUtils.formatOpponentString(gamelog.opponent)
                statsValues[3] = getGameResult(gamelog)
                if (gamelog.dnp_2) {
                    statsValues.fill("-", fromIndex = 4)
                    statsValues[2] = "-"
                } else if (stats == null) {
                    statsValues.fill("0", fromIndex = 4)
                    statsValues[2] = "0"
                } else {
                    statsValues[2] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[2], stats.fpts)
                    statsValues[4] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[4], stats.ab)
                    statsValues[5] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[5], stats.r)
                    statsValues[6] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[6], stats.h)
                    statsValues[7] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[7], stats.hit2B)
                    statsValues[8] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[8], stats.hit3B)
                    statsValues[9] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[9], stats.hr)
                    statsValues[10] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[10], stats.rbi)
                    statsValues[11] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[11], stats.bb)
                    statsValues[12] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[12], stats.ko)
                    statsValues[13] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[13], stats.sb)
                    statsValues[14] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[14], stats.cs)
                    statsValues[15] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[15], stats.ba)
                    statsValues[16] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[16], stats.obp)
                    statsValues[17] =
                        FantasyDataUtils.formatStatForSport("baseball", batterTitles[17], stats.slg)
                }

                gamelogsStatsRowList.add(GamelogStatsRow(statsValues.map { it ?: "" }))
            }
        }
        return gamelogsStatsRowList
    }

    /**
     * Both scores are parsed as integers, and null or non-numeric text counts as 0. If both are 0,
     * the result is "-". Otherwise the player's team score comes first and a tie counts as a loss.
     * For an away game with home_score "3" and away_score "5", away_score is higher, giving "W
     * 5-3". A home game at 4-4 gives "L 4-4".
     */
    fun getGameResult(gamelog: Gamelog): String {
        val home_score: Int = gamelog.home_score?.toIntOrNull() ?: 0
        val away_score: Int = gamelog.away_score?.toIntOrNull() ?: 0
        if (home_score == 0 && away_score == 0) {
            return "-"
        }

        val homeGame: Boolean = gamelog.isHomeGame
        return if (homeGame) {
            (if (home_score <= away_score) "L" else "W") + " " + home_score + "-" + away_score
        } else {
            (if (home_score >= away_score) "L" else "W") + " " + away_score + "-" + home_score
        }
    }
}
