package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import androidx.core.util.Pair
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.CareerStats
import com.renvivex.sports.fantasy.model.playerprofile.LeagueStats
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.ui.profile.overview.StatsCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class FootballActualStatsState private constructor(
    var mContext: Context,
    var mPlayerProfile: PlayerProfile
) : OverviewCard, StatsCard {
    /**
     * Must stay declared above the init block, since Kotlin runs initializers in order and
     * loadStats would otherwise see a null list.
     */
    var mStats: MutableList<Pair<String, String>> = ArrayList()

    /**
     * Every position list holds a multiple of five entries: QB, RB and WR/TE give 9 + 1 = 10 (two
     * rows), K, DST and DL give 4 + 1 = 5 (one row).
     */
    override val numOfColumns: Int
        get() = 5

    init {
        loadStats()
    }

    override fun loadStats() {
        // Clearing first lets loadStats be called again without duplicating entries. A position
        // not matched below leaves the list empty.
        mStats.clear()
        when (mPlayerProfile.careerInfo.position) {
            "DST", "D", "ST" -> buildDSTStatsList()
            "K" -> buildKStatsList()
            "LB", "DL", "DB" -> buildDLStatsList()
            "TQB", "QB" -> buildQbStatsList()
            "RB" -> buildRbStatsList()
            "WR", "TE" -> buildWrTeStatsList()
        }
    }

    private fun buildQbStatsList() {
        val careerStats: CareerStats = mPlayerProfile.getPlayerStats().getCareerStats()
        addToStats(mContext.getString(R.string.stat_PATT), careerStats.getPaAtt())
        addToStats(mContext.getString(R.string.stat_COM), careerStats.getPaCmp())
        addToStats(mContext.getString(R.string.stat_PAYD), careerStats.getPaYd())
        addToStats(mContext.getString(R.string.stat_PATD), careerStats.getPaTD())
        addToStats(mContext.getString(R.string.stat_INT), careerStats.getPaInt())
        addToStats(mContext.getString(R.string.stat_RUATT), careerStats.getRuAtt())
        addToStats(mContext.getString(R.string.stat_RUYD), careerStats.getRuYd())
        addToStats(mContext.getString(R.string.stat_RUTD), careerStats.getRuTD())
        addToStats(mContext.getString(R.string.stat_FL), careerStats.getFl())
        addFptsOrRankStat()
    }

    private fun buildRbStatsList() {
        val careerStats: CareerStats = mPlayerProfile.getPlayerStats().getCareerStats()
        addToStats(mContext.getString(R.string.stat_RUATT), careerStats.getRuAtt())
        addToStats(mContext.getString(R.string.stat_RUYD), careerStats.getRuYd())
        addToStats(mContext.getString(R.string.stat_RUAVG), careerStats.getRuAvg())
        addToStats(mContext.getString(R.string.stat_RUTD), careerStats.getRuTD())
        addToStats(mContext.getString(R.string.stat_FL), careerStats.getFl())
        addToStats(mContext.getString(R.string.stat_TAR), careerStats.getTar())
        addToStats(mContext.getString(R.string.stat_REC), careerStats.getRecpt())
        addToStats(mContext.getString(R.string.stat_REYD), careerStats.getReYd())
        addToStats(mContext.getString(R.string.stat_RETD), careerStats.getReTD())
        addFptsOrRankStat()
    }

    private fun buildWrTeStatsList() {
        val careerStats: CareerStats = mPlayerProfile.getPlayerStats().getCareerStats()
        addToStats(mContext.getString(R.string.stat_TAR), careerStats.getTar())
        addToStats(mContext.getString(R.string.stat_REC), careerStats.getRecpt())
        addToStats(mContext.getString(R.string.stat_REYD), careerStats.getReYd())
        addToStats(mContext.getString(R.string.stat_REAVG), careerStats.getReAvg())
        addToStats(mContext.getString(R.string.stat_RETD), careerStats.getReTD())
        addToStats(mContext.getString(R.string.stat_RUATT), careerStats.getRuAtt())
        addToStats(mContext.getString(R.string.stat_RUYD), careerStats.getRuYd())
        addToStats(mContext.getString(R.string.stat_RUTD), careerStats.getRuTD())
        addToStats(mContext.getString(R.string.stat_FL), careerStats.getFl())
        addFptsOrRankStat()
    }

    private fun buildKStatsList() {
        val careerStats: CareerStats = mPlayerProfile.getPlayerStats().getCareerStats()
        addToStats(mContext.getString(R.string.stat_FGA), careerStats.getFga())
        addToStats(mContext.getString(R.string.stat_FG), careerStats.getFg())
        addToStats(mContext.getString(R.string.stat_LNG), careerStats.getFgLg())
        addToStats(mContext.getString(R.string.stat_XP), careerStats.getXp())
        addFptsOrRankStat()
    }

    private fun buildDSTStatsList() {
        val careerStats: CareerStats = mPlayerProfile.getPlayerStats().getCareerStats()
        addToStats(mContext.getString(R.string.stat_PA), careerStats.getPa())
        addToStats(mContext.getString(R.string.stat_SACK), careerStats.getSack())
        addToStats(mContext.getString(R.string.stat_INT), careerStats.getInt())
        addToStats(mContext.getString(R.string.stat_DFR), careerStats.getDfr())
        addFptsOrRankStat()
    }

    private fun buildDLStatsList() {
        val careerStats: CareerStats = mPlayerProfile.getPlayerStats().getCareerStats()
        addToStats(mContext.getString(R.string.stat_TKL), careerStats.getTk())
        addToStats(mContext.getString(R.string.stat_SACK), careerStats.getSack())
        addToStats(mContext.getString(R.string.stat_INT), careerStats.getInt())
        addToStats(mContext.getString(R.string.stat_DFR), careerStats.getDfr())
        addFptsOrRankStat()
    }

    /**
     * Always appended last and exactly once per list, so the fantasy column ends the final row. It
     * shows season fantasy points when the league scores by points, otherwise the rank.
     */
    private fun addFptsOrRankStat() {
        val leagueStats: LeagueStats = mPlayerProfile.getPlayerStats().getFantasyStats().getLeagueStats()
        if (mPlayerProfile.getFantasyInfo().getLeagueInfo().usesFpts()) {
            addToStats(mContext.getString(R.string.stat_FPTS), leagueStats.getYtdFpts())
        } else {
            addToStats(mContext.getString(R.string.stat_RANK), leagueStats.getRank())
        }
    }

    override fun getTitle(): String {
        // The title shows the stats year, not a career span, though the figures come from
        // getCareerStats.
        return mContext.getString(R.string.player_profile_ytd_stats, mPlayerProfile.getPlayerStats().getYear().toString())
    }

    /**
     * Returns the backing list itself, so a later loadStats call changes what callers already
     * hold.
     */
    override fun getStats(): List<Pair<String, String>> {
        return mStats
    }

    /**
     * The value reaches the formatter as Float.toString text, e.g. 250f becomes "250.0". The key
     * is the localized label, not a fixed code.
     */
    private fun addToStats(key: String, value: Float) {
        mStats.add(Pair(key, FantasyDataUtils.formatStatForSport("football", key, value.toString())))
    }

    companion object {
        /**
         * Yields null when either argument is null; the private constructor makes this the only
         * way to build a card.
         */
        fun getCard(context: Context?, playerProfile: PlayerProfile?): FootballActualStatsState? {
            if (context == null || playerProfile == null) return null
            return FootballActualStatsState(context, playerProfile)
        }
    }
}
