/*
 * Builds the baseball projected-stats card for a player profile: a list of label and
 * formatted-value pairs plus a title. Instances come only from getCard, which rejects null inputs,
 * and the init block fills the list at once through loadStats. loadStats picks the primary or
 * secondary position from PositionMode and sends it to one of three list builders. Each builder
 * ends with a fantasy-points or rank entry, and every entry passes through addToStats, which
 * formats values with the shared baseball formatter.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import androidx.core.util.Pair
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.model.playerprofile.ProjectedStats
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.ui.profile.overview.StatsCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * The constructor is private, so instances come only from getCard after its null checks. The
 * fields are read again on every loadStats and title call, so reassigning them changes the next
 * result.
 */
class BaseballProjectedStatsState private constructor(
    var mContext: Context,
    var mPlayerProfile: PlayerProfile,
    var mProjectedStats: ProjectedStats,
    var mPositionMode: PositionMode
) : StatsCard, OverviewCard {
    /**
     * Backing list for stats. It is declared before the init block, so it already exists when
     * loadStats runs during construction.
     */
    var mStats: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * Fixed at five whatever the position; every builder below appends ten entries.
     */
    override val numOfColumns: Int get() {
        return 5
    }

    override fun loadStats() {
        // Clearing first lets loadStats run again, for example after the position mode changes,
        // without appending a second set of ten entries.
        mStats.clear()
        // Mode 0 uses the primary position, anything else the secondary one
        val position: String? =
            if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                mPlayerProfile.careerInfo.position
            } else {
                mPlayerProfile.careerInfo.positionSecondary
            }
        // A null or unrecognised position, such as a fielder code, falls through to the batter
        // list. Only the four pitcher codes in the companion object select a pitcher list.
        when (position) {
            PITCHER, PITCHING_STAFF, RELIEF_PITCHER -> buildPitcherStatsList()
            STARTING_PITCHER -> buildStartingPitcherStatsList()
            else -> buildBatterStatsList()
        }
    }

    override val title: String get() {
        var title = ""
        // Any season status other than PRE_SEASON or IN_SEASON leaves the title as the empty
        // string.
        when (mPlayerProfile.careerInfo.seasonStatus) {
            CareerInfo.PRE_SEASON -> title = mContext.getString(
                R.string.player_profile_proj_stats,
                mProjectedStats.year.toString()
            )
            // In-season daily leagues are labelled by the game date, formatted as M/d from the
            // epoch value. Other in-season leagues are labelled by the projection period.
            CareerInfo.IN_SEASON -> if (mPlayerProfile.fantasyInfo.leagueInfo.isDailyLeague) {
                val gameDate =
                    FantasyDataUtils.formatEpochTime(mProjectedStats.date.toString(), "M/d", "")
                title =
                    mContext.getString(R.string.player_profile_proj_stats, gameDate.toString())
            } else {
                title = mContext.getString(
                    R.string.player_profile_proj_stats_period,
                    mProjectedStats.period.toString()
                )
            }
        }
        return title
    }

    /**
     * Returns the same list object, not a copy, so a later loadStats call changes what earlier
     * callers hold.
     */
    override val stats: List<Pair<String, String>> get() {
        return mStats
    }

    /**
     * Batter line: nine stats plus FPTS or RANK. The append order is the order of the resulting
     * list.
     */
    private fun buildBatterStatsList() {
        addToStats(mContext.getString(R.string.stat_G), mProjectedStats.g)
        addToStats(mContext.getString(R.string.stat_AB), mProjectedStats.ab)
        addToStats(mContext.getString(R.string.stat_H), mProjectedStats.h)
        addToStats(mContext.getString(R.string.stat_R), mProjectedStats.r)
        addToStats(mContext.getString(R.string.stat_HR), mProjectedStats.hr)
        addToStats(mContext.getString(R.string.stat_RBI), mProjectedStats.rbi)
        addToStats(mContext.getString(R.string.stat_BB), mProjectedStats.bb)
        addToStats(mContext.getString(R.string.stat_KO), mProjectedStats.ko)
        addToStats(mContext.getString(R.string.stat_BA), mProjectedStats.ba)
        addFptsOrRankStat()
    }

    /**
     * Starting pitchers lead with games started and list walks before strikeouts, unlike
     * buildPitcherStatsList.
     */
    private fun buildStartingPitcherStatsList() {
        addToStats(mContext.getString(R.string.stat_GS), mProjectedStats.gs)
        addToStats(mContext.getString(R.string.stat_W), mProjectedStats.w)
        addToStats(mContext.getString(R.string.stat_L), mProjectedStats.l)
        addToStats(mContext.getString(R.string.stat_INN), mProjectedStats.inn)
        addToStats(mContext.getString(R.string.stat_ERA), mProjectedStats.era)
        addToStats(mContext.getString(R.string.stat_HA), mProjectedStats.ha)
        addToStats(mContext.getString(R.string.stat_BBI), mProjectedStats.bbi)
        addToStats(mContext.getString(R.string.stat_K), mProjectedStats.k)
        addToStats(mContext.getString(R.string.stat_WHIP), mProjectedStats.whip)
        addFptsOrRankStat()
    }

    /**
     * Shared by P, PS and RP. It leads with appearances and adds saves instead of games started,
     * and it puts strikeouts before walks.
     */
    private fun buildPitcherStatsList() {
        addToStats(mContext.getString(R.string.stat_APP), mProjectedStats.app)
        addToStats(mContext.getString(R.string.stat_W), mProjectedStats.w)
        addToStats(mContext.getString(R.string.stat_L), mProjectedStats.l)
        addToStats(mContext.getString(R.string.stat_S), mProjectedStats.s)
        addToStats(mContext.getString(R.string.stat_INN), mProjectedStats.inn)
        addToStats(mContext.getString(R.string.stat_ERA), mProjectedStats.era)
        addToStats(mContext.getString(R.string.stat_HA), mProjectedStats.ha)
        addToStats(mContext.getString(R.string.stat_K), mProjectedStats.k)
        addToStats(mContext.getString(R.string.stat_BBI), mProjectedStats.bbi)
        addFptsOrRankStat()
    }

    // Points leagues show fantasy points, other leagues show the rank
    private fun addFptsOrRankStat() {
        // The same PositionMode check as loadStats picks fpts or fptsSecondary, so the value
        // follows the position whose stats were listed.
        if (mPlayerProfile.fantasyInfo.leagueInfo.usesFpts) {
            val fpts: Float = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                mProjectedStats.fpts
            } else {
                mProjectedStats.fptsSecondary
            }
            addToStats(mContext.getString(R.string.stat_FPTS), fpts)
        } else {
            val rank: Int = if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                mProjectedStats.rank
            } else {
                mProjectedStats.rankSecondary
            }
            // Rank is an Int converted to Float so it can reuse addToStats; rank 12 reaches the
            // formatter as the string "12.0".
            addToStats(mContext.getString(R.string.stat_RANK), rank.toFloat())
        }
    }

    /**
     * The displayed label is also passed to formatStatForSport as the stat key, together with the
     * value's Float.toString form. The sport argument is always "baseball".
     */
    private fun addToStats(label: String, value: Float) {
        mStats.add(
            Pair(
                label,
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    label,
                    value.toString()
                )
            )
        )
    }

    companion object {
        private const val PITCHER = "P"
        private const val PITCHING_STAFF = "PS"
        private const val RELIEF_PITCHER = "RP"
        private const val STARTING_PITCHER = "SP"
        fun getCard(
            context: Context?,
            playerProfile: PlayerProfile?,
            projectedStats: ProjectedStats?,
            positionMode: PositionMode?
        ): BaseballProjectedStatsState? {
            // Any null argument yields null rather than a card, so callers must handle a missing
            // card.
            if (context == null || playerProfile == null || projectedStats == null || positionMode == null) {
                return null
            }
            return BaseballProjectedStatsState(
                context,
                playerProfile,
                projectedStats,
                positionMode
            )
        }
    }

    /**
     * Runs after every property initializer above it, so the card holds a filled list as soon as
     * getCard returns it.
     */
    init {
        loadStats()
    }
}
