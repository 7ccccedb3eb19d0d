/*
 * Builds the label/value rows and title for a football player's projected-stats overview card. The
 * init block calls loadStats, which clears the row list and picks a builder by the player's
 * position code. Each builder appends its stats in a fixed display order, then ends with either
 * projected fantasy points or rank, depending on the league setting. The title depends on season
 * status and, in season, on whether the league is daily. Instances come only from getCard, which
 * returns null when any input is missing.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context

import androidx.core.util.Pair

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.playerprofile.ProjectedStats
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.ui.profile.overview.StatsCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * The constructor is private, so every instance goes through getCard and its null checks.
 */
class FootballProjectedStatsState private constructor(
    var mContext: Context,
    private val mPlayerProfile: PlayerProfile,
    private val mProjectedStats: ProjectedStats
): StatsCard, OverviewCard {

    /**
     * Rows in display order, each a localized label paired with a formatted value. The stats
     * property returns this same list object, not a copy, so a later loadStats call changes what
     * callers already hold.
     */
    private val mStats = mutableListOf<Pair<String, String>>()

    /**
     * The value is the same for every position, whatever the row count.
     */
    override val numOfColumns: Int
        get() = 5

    /**
     * This must stay below the mStats declaration. Kotlin runs initializers in source order, so
     * loadStats would otherwise touch a list that is not yet created.
     */
    init {
        loadStats()
    }

    override fun loadStats() {
        // Clearing first makes repeated calls rebuild the rows instead of appending duplicates.
        mStats.clear()

        // Codes are matched exactly and there is no else branch. Any other code, or a different
        // case, leaves the list empty. Row counts are: QB 10, RB 10, WR/TE 10, K 5, DST 5,
        // LB/DB/DL 5.
        when (mPlayerProfile.careerInfo.position) {
            "QB", "TQB" -> buildStatsQB()
            "RB" -> buildStatsRB()
            "WR", "TE" -> buildStatsWrTe()
            "K" -> buildStatsK()
            "DST", "ST", "D" -> buildStatsDST()
            "LB", "DB", "DL" -> buildStatsDL()
        }
    }

    /**
     * Nine rows: passing, then rushing, then fumbles lost, before the final points-or-rank row.
     */
    private fun buildStatsQB() {
        addToStats(mContext.getString(R.string.stat_PATT), mProjectedStats.paAtt)
        addToStats(mContext.getString(R.string.stat_COM), mProjectedStats.paCmp)
        addToStats(mContext.getString(R.string.stat_PAYD), mProjectedStats.paYd)
        addToStats(mContext.getString(R.string.stat_PATD), mProjectedStats.paTD)
        addToStats(mContext.getString(R.string.stat_INT), mProjectedStats.paInt)
        addToStats(mContext.getString(R.string.stat_RUATT), mProjectedStats.ruAtt)
        addToStats(mContext.getString(R.string.stat_RUYD), mProjectedStats.ruYd)
        addToStats(mContext.getString(R.string.stat_RUTD), mProjectedStats.ruTD)
        addToStats(mContext.getString(R.string.stat_FL), mProjectedStats.fl)
        addFptOrRankStat()
    }

    /**
     * Nine rows: rushing and fumbles lost first, then receiving.
     */
    private fun buildStatsRB() {
        addToStats(mContext.getString(R.string.stat_RUATT), mProjectedStats.ruAtt)
        addToStats(mContext.getString(R.string.stat_RUYD), mProjectedStats.ruYd)
        addToStats(mContext.getString(R.string.stat_RUAVG), mProjectedStats.ruAvg)
        addToStats(mContext.getString(R.string.stat_RUTD), mProjectedStats.ruTD)
        addToStats(mContext.getString(R.string.stat_FL), mProjectedStats.fl)
        addToStats(mContext.getString(R.string.stat_TAR), mProjectedStats.tar)
        addToStats(mContext.getString(R.string.stat_REC), mProjectedStats.recpt)
        addToStats(mContext.getString(R.string.stat_REYD), mProjectedStats.reYd)
        addToStats(mContext.getString(R.string.stat_RETD), mProjectedStats.reTD)
        addFptOrRankStat()
    }

    /**
     * Nine rows: receiving first, then rushing, then fumbles lost.
     */
    private fun buildStatsWrTe() {
        addToStats(mContext.getString(R.string.stat_TAR), mProjectedStats.tar)
        addToStats(mContext.getString(R.string.stat_REC), mProjectedStats.recpt)
        addToStats(mContext.getString(R.string.stat_REYD), mProjectedStats.reYd)
        addToStats(mContext.getString(R.string.stat_REAVG), mProjectedStats.reAvg)
        addToStats(mContext.getString(R.string.stat_RETD), mProjectedStats.reTD)
        addToStats(mContext.getString(R.string.stat_RUATT), mProjectedStats.ruAtt)
        addToStats(mContext.getString(R.string.stat_RUYD), mProjectedStats.ruYd)
        addToStats(mContext.getString(R.string.stat_RUTD), mProjectedStats.ruTD)
        addToStats(mContext.getString(R.string.stat_FL), mProjectedStats.fl)
        addFptOrRankStat()
    }

    private fun buildStatsK() {
        addToStats(mContext.getString(R.string.stat_FGA), mProjectedStats.fga)
        addToStats(mContext.getString(R.string.stat_FG), mProjectedStats.fg)
        addToStats(mContext.getString(R.string.stat_LNG), mProjectedStats.fgLg)
        addToStats(mContext.getString(R.string.stat_XP), mProjectedStats.xp)
        addFptOrRankStat()
    }

    private fun buildStatsDST() {
        addToStats(mContext.getString(R.string.stat_PA), mProjectedStats.pa)
        addToStats(mContext.getString(R.string.stat_SACK), mProjectedStats.sack)
        addToStats(mContext.getString(R.string.stat_INT), mProjectedStats.int)
        addToStats(mContext.getString(R.string.stat_DFR), mProjectedStats.dfr)
        addFptOrRankStat()
    }

    /**
     * Linebackers, defensive backs and linemen all share this layout.
     */
    private fun buildStatsDL() {
        addToStats(mContext.getString(R.string.stat_TKL), mProjectedStats.tk)
        addToStats(mContext.getString(R.string.stat_SACK), mProjectedStats.sack)
        addToStats(mContext.getString(R.string.stat_INT), mProjectedStats.int)
        addToStats(mContext.getString(R.string.stat_DFR), mProjectedStats.dfr)
        addFptOrRankStat()
    }

    /**
     * Adds exactly one row, and it is always the last one.
     */
    private fun addFptOrRankStat() {
        if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
            addToStats(mContext.getString(R.string.stat_FPTS), mProjectedStats.fpts)
        } else {
            // The rank is converted to Float to fit addToStats. For example, rank 12 reaches the
            // formatter as the string "12.0".
            addToStats(mContext.getString(R.string.stat_RANK), mProjectedStats.rank.toFloat())
        }
    }

    /**
     * Recomputed on each read from the current season status and league type.
     */
    override val title: String get() {
        // Returned unchanged when the season status matches neither constant.
        var cardTitle = ""
        // season status: 0 = preseason, 1 = in season
        when (mPlayerProfile.careerInfo.seasonStatus) {
            CareerInfo.PRE_SEASON -> {
                cardTitle = mContext.getString(R.string.player_profile_proj_stats, mProjectedStats.year.toString())
            }
            CareerInfo.IN_SEASON -> {
                if (mPlayerProfile.fantasyInfo.leagueInfo.isDailyLeague) {
                    // The epoch value is passed as a string and formatted with the pattern "M/d"
                    // for the daily-league title.
                    val date = FantasyDataUtils.formatEpochTime(mProjectedStats.date.toString(), "M/d", "")
                    cardTitle = mContext.getString(R.string.player_profile_proj_stats, date.toString())
                } else {
                    cardTitle = mContext.getString(R.string.player_profile_proj_stats_period, mProjectedStats.period.toString())
                }
            }
        }
        return cardTitle
    }

    override val stats get() = mStats

    private fun addToStats(label: String, value: Float) {
        // The formatter receives the localized label, not a resource id, together with the float's
        // default string form.
        mStats.add(Pair(label, FantasyDataUtils.formatStatForSport("football", label, value.toString())))
    }

    companion object {
        /**
         * Returns null if any argument is null, so callers must handle a missing card.
         */
        fun getCard(context: Context?, playerProfile: PlayerProfile?, projectedStats: ProjectedStats?): FootballProjectedStatsState? {
            return if (context == null || playerProfile == null || projectedStats == null) {
                null
            } else {
                FootballProjectedStatsState(context, playerProfile, projectedStats)
            }
        }
    }
}
