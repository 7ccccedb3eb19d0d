/*
 * Builds the label and value rows for the year-to-date baseball stats card. The constructor is
 * private; getCard returns null if any argument is null and otherwise creates the state, whose
 * init fills mStats at once through loadStats. loadStats picks the primary or secondary position
 * according to the position mode and builds one of three row sets: general and relief pitchers,
 * starting pitchers, or batters for every other code. Each set ends with a fantasy points or rank
 * row, and every value is formatted through FantasyDataUtils for baseball.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context

import androidx.core.util.Pair

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.CareerStats
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.ui.profile.overview.StatsCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class BaseballActualStatsState private constructor(
    var mContext: Context,
    var mPlayerProfile: PlayerProfile,
    var mPositionMode: PositionMode
) : OverviewCard, StatsCard {
    /**
     * Each list built here has ten entries, nine stats plus the points or rank row, which is
     * exactly twice this column count.
     */
    override val numOfColumns: Int = 5

    /**
     * stats returns this list itself, and loadStats clears and refills it instead of replacing it,
     * so a caller's reference stays current after a reload.
     */
    var mStats: MutableList<Pair<String, String>>

    init {
        mStats = mutableListOf()
        loadStats()
    }

    override fun loadStats() {
        // The builders only append, so without this clear a second loadStats, for example after a
        // mode switch, would grow the list from 10 to 20 rows.
        mStats.clear()

        // Example: a primary position "SP" in primary mode gives the starting pitcher rows; the
        // same player in secondary mode with secondary position "RP" gives the pitcher rows. Any
        // code outside the four constants gets batter rows, and matching is exact and
        // case-sensitive.
        when (if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) mPlayerProfile.careerInfo.position else mPlayerProfile.careerInfo.positionSecondary) {
            PITCHER, PITCHING_STAFF, RELIEF_PITCHER -> buildPitcherStatsList()
            STARTING_PITCHER -> buildStartingPitcherStatsList()
            else -> buildBatterStatsList()
        }
    }

    /**
     * The title is rebuilt on every read, with the stats year inserted as a string into the format
     * resource.
     */
    override val title: String get() {
        return mContext.getString(
            R.string.player_profile_ytd_stats,
            mPlayerProfile.playerStats.year.toString()
        )
    }

    override val stats: MutableList<Pair<String, String>>
        get() = mStats

    private fun buildBatterStatsList() {
        val stats: CareerStats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_G), stats.g)
        addToStats(mContext.getString(R.string.stat_AB), stats.ab)
        addToStats(mContext.getString(R.string.stat_H), stats.h)
        addToStats(mContext.getString(R.string.stat_R), stats.r)
        addToStats(mContext.getString(R.string.stat_HR), stats.hr)
        addToStats(mContext.getString(R.string.stat_RBI), stats.rbi)
        addToStats(mContext.getString(R.string.stat_BB), stats.bb)
        addToStats(mContext.getString(R.string.stat_KO), stats.ko)
        addToStats(mContext.getString(R.string.stat_BA), stats.ba)
        addFptsOrRankStat()
    }


    /**
     * Starting pitchers get GS and WHIP, whereas buildPitcherStatsList uses APP and S instead and
     * puts BBI and K in the opposite order.
     */
    private fun buildStartingPitcherStatsList() {
        val stats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_GS), stats.gs)
        addToStats(mContext.getString(R.string.stat_W), stats.w)
        addToStats(mContext.getString(R.string.stat_L), stats.l)
        addToStats(mContext.getString(R.string.stat_INN), stats.inn)
        addToStats(mContext.getString(R.string.stat_ERA), stats.era)
        addToStats(mContext.getString(R.string.stat_HA), stats.ha)
        addToStats(mContext.getString(R.string.stat_BBI), stats.bbi)
        addToStats(mContext.getString(R.string.stat_K), stats.k)
        addToStats(mContext.getString(R.string.stat_WHIP), stats.whip)
        addFptsOrRankStat()
    }


    private fun buildPitcherStatsList() {
        val stats = mPlayerProfile.playerStats.careerStats
        addToStats(mContext.getString(R.string.stat_APP), stats.app)
        addToStats(mContext.getString(R.string.stat_W), stats.w)
        addToStats(mContext.getString(R.string.stat_L), stats.l)
        addToStats(mContext.getString(R.string.stat_S), stats.s)
        addToStats(mContext.getString(R.string.stat_INN), stats.inn)
        addToStats(mContext.getString(R.string.stat_ERA), stats.era)
        addToStats(mContext.getString(R.string.stat_HA), stats.ha)
        addToStats(mContext.getString(R.string.stat_K), stats.k)
        addToStats(mContext.getString(R.string.stat_BBI), stats.bbi)
        addFptsOrRankStat()
    }

    /**
     * The position mode that picked the row set also picks the primary or secondary figure here,
     * so both always follow the same position.
     */
    private fun addFptsOrRankStat() {
        val stats = mPlayerProfile.playerStats.fantasyStats.leagueStats
        if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
            addToStats(
                mContext.getString(R.string.stat_FPTS),
                if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) stats.ytdFpts else stats.ytdFptsSecondary
            )
        } else {
            // Rank is turned into a Float so it can use the same addToStats path; a rank of 12
            // reaches the formatter as "12.0", and how it is displayed depends on
            // formatStatForSport.
            addToStats(
                mContext.getString(R.string.stat_RANK),
                (if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) stats.rank else stats.rankSecondary).toFloat()
            )
        }
    }

    /**
     * The formatter receives the sport, the localized label and the value's Float.toString form,
     * such as "0.3" for 0.3f, and the row keeps that same label.
     */
    private fun addToStats(label: String, value: Float) {
        mStats.add(Pair(label, FantasyDataUtils.formatStatForSport("baseball", label, value.toString())))
    }

    companion object {
        private const val PITCHER = "P"
        private const val STARTING_PITCHER = "SP"
        private const val RELIEF_PITCHER = "RP"
        private const val PITCHING_STAFF = "PS"

        /**
         * All three arguments are nullable, so callers must handle a null card when any of them is
         * missing.
         */
        fun getCard(
            context: Context?,
            playerProfile: PlayerProfile?,
            positionMode: PositionMode?
        ): BaseballActualStatsState? {
            return if (context == null || playerProfile == null || positionMode == null) {
                null
            } else {
                BaseballActualStatsState(context, playerProfile, positionMode)
            }
        }
    }
}
