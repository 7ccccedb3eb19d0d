/*
 * Builds the labelled career-stat entries that a football player's profile overview card shows.
 * The init block fills the list once at construction, and `loadStats` can rebuild it later.
 * `loadStats` picks one position-specific builder, which adds stats in display order through
 * `addToStats`. Every builder ends with `addFptsOrRankStat`, which adds either year-to-date
 * fantasy points or the league rank, depending on the league's setting. `title` and `stats` are
 * read by whatever renders the card.
 */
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

/**
 * The constructor is private, so instances come only from `getCard`, which filters out null
 * arguments first.
 */
class FootballActualStatsState private constructor(
    var mContext: Context,
    var mPlayerProfile: PlayerProfile
) : OverviewCard, StatsCard {
    /**
     * Entries are kept in insertion order as (label, formatted value) pairs, and the `stats`
     * getter returns this same list, not a copy.
     */
    var mStats: MutableList<Pair<String, String>> = ArrayList()

    override val numOfColumns: Int
        get() = 5

    /**
     * This block must stay below the `mStats` declaration, because property initializers and init
     * blocks run in source order and `loadStats` needs the list to exist.
     */
    init {
        loadStats()
    }

    override fun loadStats() {
        // Clearing first makes each call a full rebuild, so calling it again does not append
        // duplicate entries.
        mStats.clear()
        // Positions are matched exactly as strings. Any other value matches no branch, which
        // leaves the list empty, without even the fantasy entry.
        when (mPlayerProfile.careerInfo.position) {
            "DST", "D", "ST" -> buildDSTStatsList()
            "K" -> buildKStatsList()
            "LB", "DL", "DB" -> buildDLStatsList()
            "TQB", "QB" -> buildQbStatsList()
            "RB" -> buildRbStatsList()
            "WR", "TE" -> buildWrTeStatsList()
        }
    }

    /**
     * The QB, RB and WR/TE builders each add nine stats plus the fantasy entry, for ten entries in
     * total. The K, DST and defensive builders add four stats plus the fantasy entry, for five.
     */
    private fun buildQbStatsList() {
        val careerStats: CareerStats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_PATT), careerStats.paAtt)
        addToStats(mContext.getString(R.string.stat_COM), careerStats.paCmp)
        addToStats(mContext.getString(R.string.stat_PAYD), careerStats.paYd)
        addToStats(mContext.getString(R.string.stat_PATD), careerStats.paTD)
        addToStats(mContext.getString(R.string.stat_INT), careerStats.paInt)
        addToStats(mContext.getString(R.string.stat_RUATT), careerStats.ruAtt)
        addToStats(mContext.getString(R.string.stat_RUYD), careerStats.ruYd)
        addToStats(mContext.getString(R.string.stat_RUTD), careerStats.ruTD)
        addToStats(mContext.getString(R.string.stat_FL), careerStats.fl)
        addFptsOrRankStat()
    }

    private fun buildRbStatsList() {
        val careerStats: CareerStats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_RUATT), careerStats.ruAtt)
        addToStats(mContext.getString(R.string.stat_RUYD), careerStats.ruYd)
        addToStats(mContext.getString(R.string.stat_RUAVG), careerStats.ruAvg)
        addToStats(mContext.getString(R.string.stat_RUTD), careerStats.ruTD)
        addToStats(mContext.getString(R.string.stat_FL), careerStats.fl)
        addToStats(mContext.getString(R.string.stat_TAR), careerStats.tar)
        addToStats(mContext.getString(R.string.stat_REC), careerStats.recpt)
        addToStats(mContext.getString(R.string.stat_REYD), careerStats.reYd)
        addToStats(mContext.getString(R.string.stat_RETD), careerStats.reTD)
        addFptsOrRankStat()
    }

    private fun buildWrTeStatsList() {
        val careerStats: CareerStats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_TAR), careerStats.tar)
        addToStats(mContext.getString(R.string.stat_REC), careerStats.recpt)
        addToStats(mContext.getString(R.string.stat_REYD), careerStats.reYd)
        addToStats(mContext.getString(R.string.stat_REAVG), careerStats.reAvg)
        addToStats(mContext.getString(R.string.stat_RETD), careerStats.reTD)
        addToStats(mContext.getString(R.string.stat_RUATT), careerStats.ruAtt)
        addToStats(mContext.getString(R.string.stat_RUYD), careerStats.ruYd)
        addToStats(mContext.getString(R.string.stat_RUTD), careerStats.ruTD)
        addToStats(mContext.getString(R.string.stat_FL), careerStats.fl)
        addFptsOrRankStat()
    }

    private fun buildKStatsList() {
        val careerStats: CareerStats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_FGA), careerStats.fga)
        addToStats(mContext.getString(R.string.stat_FG), careerStats.fg)
        addToStats(mContext.getString(R.string.stat_LNG), careerStats.fgLg)
        addToStats(mContext.getString(R.string.stat_XP), careerStats.xp)
        addFptsOrRankStat()
    }

    private fun buildDSTStatsList() {
        val careerStats: CareerStats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_PA), careerStats.pa)
        addToStats(mContext.getString(R.string.stat_SACK), careerStats.sack)
        addToStats(mContext.getString(R.string.stat_INT), careerStats.int)
        addToStats(mContext.getString(R.string.stat_DFR), careerStats.dfr)
        addFptsOrRankStat()
    }

    private fun buildDLStatsList() {
        val careerStats: CareerStats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_TKL), careerStats.tk)
        addToStats(mContext.getString(R.string.stat_SACK), careerStats.sack)
        addToStats(mContext.getString(R.string.stat_INT), careerStats.int)
        addToStats(mContext.getString(R.string.stat_DFR), careerStats.dfr)
        addFptsOrRankStat()
    }

    /**
     * Every builder calls this last, so the points or rank entry is always the final item in a
     * non-empty list.
     */
    private fun addFptsOrRankStat() {
        val leagueStats: LeagueStats = mPlayerProfile.playerStats.fantasyStats.leagueStats
        if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
            addToStats(mContext.getString(R.string.stat_FPTS), leagueStats.ytdFpts)
        } else {
            // Converting the Int rank to Float lets it go through the same formatter as the other
            // stats. For example, a rank of 3 reaches the formatter as "3.0".
            addToStats(mContext.getString(R.string.stat_RANK), leagueStats.rank.toFloat())
        }
    }

    override val title: String get() {
        // The stats year is converted to a string and inserted into the title string resource as
        // its format argument.
        return mContext.getString(R.string.player_profile_ytd_stats, mPlayerProfile.playerStats.year.toString())
    }

    override val stats: List<Pair<String, String>> get() {
        return mStats
    }

    private fun addToStats(key: String, value: Float) {
        // The localized label serves as both the displayed key and the key passed to the
        // formatter, along with the value's `Float.toString()` text.
        mStats.add(Pair(key, FantasyDataUtils.formatStatForSport("football", key, value.toString())))
    }

    companion object {
        /**
         * Returns null when either argument is null, so callers must be able to handle a missing
         * card.
         */
        fun getCard(context: Context?, playerProfile: PlayerProfile?): FootballActualStatsState? {
            if (context == null || playerProfile == null) return null
            return FootballActualStatsState(context, playerProfile)
        }
    }
}
