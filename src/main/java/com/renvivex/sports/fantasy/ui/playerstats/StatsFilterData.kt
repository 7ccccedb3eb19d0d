/*
 * Holds one player-stats filter choice (sport, league type, time frame, position) and turns it
 * into stat column titles from string-array resources, then can turn those titles into stat names.
 * The filters property picks a private getter by sport. Football looks at time frame and position,
 * baseball and hockey at position role and league type, and basketball only at league type. Each
 * read of filters loads the resources again from the current state, so call setTimeFrameType and
 * setPosition before reading it.
 */
package com.renvivex.sports.fantasy.ui.playerstats

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFrame
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class StatsFilterData(context: Context, sport: String, leagueType: String) {
    /**
     * Starts at 0, which matches neither companion constant, so football uses the non-projection
     * arrays until this is set to TIMEFRAME_TYPE_PROJ.
     */
    var mTimeFrame = 0
    /**
     * When null, football falls to the all-offense array, and title conversion passes an empty
     * string in its place.
     */
    var mPosition: String? = null
    /**
     * Only setTimeFrames can assign this. It stores the given list reference as is.
     */
    var timeframesList: List<StatsTimeFrame> = mutableListOf()
        private set
    var positionsArrayList: List<String> = mutableListOf()
    var mContext: Context
    var mSport: String
    var mLeagueType: String

    fun setTimeFrames(timeframes: List<StatsTimeFrame>) {
        timeframesList = timeframes
    }

    fun setTimeFrameType(timeframe: Int) {
        if (mTimeFrame == timeframe) return
        mTimeFrame = timeframe
    }

    fun setPosition(position: String) {
        // Elvis binds tighter than ==, so this compares (mPosition ?: "") with position. Passing
        // "" while mPosition is null returns early and leaves it null.
        if (mPosition ?: "" == position) return
        mPosition = position
    }

    /**
     * Computed on every access with no caching. Any sport string outside the four shown throws
     * IllegalArgumentException.
     */
    val filters: Array<String>
        get() = when (mSport) {
            "baseball" -> baseballFilters
            "hockey" -> hockeyFilters
            "football" -> footballFilters
            "basketball" -> basketballFilters
            else -> throw IllegalArgumentException("Unknown sport: $mSport")
        }

    private val footballFilters: Array<String>
        get() {
            val resources = mContext.resources
            // Only TIMEFRAME_TYPE_PROJ takes the projection branch. YTD, 0 and any other value all
            // fall to the else branch.
            return if (TIMEFRAME_TYPE_PROJ == mTimeFrame) {
                when (mPosition) {

                    // Team D/ST is same for both projections and actuals (displays the same stats)
                    "D", "DST" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_team_defense
                    )
                    "DB", "DL", "LB", "DL-LB-DB" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_individual_defense
                    )
                    // Special teams same is same for both projections and actuals (displays the same stats)
                    "ST" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_special_teams
                    )
                    "K" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_k
                    )
                    "QB", "TQB" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_qb
                    )
                    "RB", "RB-WR", "RB-WR-TE" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_rb_proj
                    )
                    "WR", "WR-TE", "TE" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_wr_proj
                    )
                    else -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_all_offense
                    )
                }
            } else {
                // This branch matches the projection branch except for the RB and WR groups. For
                // example, "RB-WR" gives rb_ytd here and rb_proj above.
                when (mPosition) {

                    // Team D/ST is same for both projections and actuals (displays the same stats)
                    "D", "DST" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_team_defense
                    )
                    "DB", "DL", "LB", "DL-LB-DB" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_individual_defense
                    )
                    // Special teams same is same for both projections and actuals (displays the same stats)
                    "ST" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_special_teams
                    )
                    "K" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_k
                    )
                    "QB", "TQB" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_qb
                    )
                    "RB", "RB-WR", "RB-WR-TE" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_rb_ytd
                    )
                    "WR", "WR-TE", "TE" -> resources.getStringArray(
                        R.array.dt_filter_player_stats_wr_ytd
                    )
                    else -> resources.getStringArray(
                        R.array.dt_filter_player_stats_football_all_offense
                    )
                }
            }
        }
    private val baseballFilters: Array<String>
        get() {
            val resources = mContext.resources
            // The pitcher or batter split comes first. League type then picks the ranked or points
            // array.
            return if (FantasyDataUtils.isPitcher(mPosition)) {
                // Only "h2hcats" and "roto" get the ranked arrays. Every other league type,
                // including unknown ones, gets the points arrays.
                if (("h2hcats" == mLeagueType) || "roto" == mLeagueType) resources.getStringArray(
                    R.array.dt_filter_player_stats_pitchers_ranked
                ) else resources.getStringArray(
                    R.array.dt_filter_player_stats_pitchers_points
                )
            } else {
                if (("h2hcats" == mLeagueType) || "roto" == mLeagueType) resources.getStringArray(
                    R.array.dt_filter_player_stats_batters_ranked
                ) else resources.getStringArray(
                    R.array.dt_filter_player_stats_batters_points
                )
            }
        }

    private val hockeyFilters: Array<String>
        get() {
            val resources = mContext.resources
            // Same shape as baseball, with the goalie check in place of the pitcher check and
            // skaters in place of batters.
            return if (FantasyDataUtils.isGoalie(mPosition)) {
                if (("h2hcats" == mLeagueType) || "roto" == mLeagueType) {
                    resources.getStringArray(
                        R.array.dt_filter_player_stats_goalies_ranked
                    )
                } else {
                    resources.getStringArray(
                        R.array.dt_filter_player_stats_goalies_points
                    )
                }
            } else {
                if (("h2hcats" == mLeagueType) || "roto" == mLeagueType) {
                    resources.getStringArray(
                        R.array.dt_filter_player_stats_skaters_ranked
                    )
                } else {
                    resources.getStringArray(
                        R.array.dt_filter_player_stats_skaters_points
                    )
                }
            }
        }

    private val basketballFilters: Array<String>
        get() {
            val resources = mContext.resources
            // Basketball ignores position and time frame entirely.
            return if ("h2hcats" == mLeagueType || "roto" == mLeagueType) {
                resources.getStringArray(
                    R.array.dt_filter_player_stats_basketball_all_players_ranked
                )
            } else {
                resources.getStringArray(
                    R.array.dt_filter_player_stats_basketball_all_players_points
                )
            }
        }

    /**
     * Only football and hockey titles are mapped. For baseball, basketball or any other sport, the
     * same array passed in is returned unchanged.
     */
    fun convertTitlesToSportSpecificStats(titles: Array<String>): Array<String> {
        var stats = titles
        when (mSport) {
            "football" -> stats = convertFootballTitlesToStats(titles)
            "hockey" -> stats = convertHockeyTitlesToStats(titles)
        }
        return stats
    }

    private fun convertFootballTitlesToStats(titles: Array<String>): Array<String> {
        // Keeps order and length, so stat names line up one-to-one with the titles.
        return titles.map {
            // Conversion depends on the current mPosition, so the same title can give different
            // names after setPosition.
            FantasyDataUtils.convertStatTitleToStatName(
                "football",
                mPosition ?: "",
                it
            )
        }.toTypedArray()
    }

    private fun convertHockeyTitlesToStats(titles: Array<String>): Array<String> {
        return titles.map {
            FantasyDataUtils.convertStatTitleToStatName(
                "hockey",
                mPosition ?: "",
                it
            )
        }.toTypedArray()
    }

    companion object {
        /**
         * Compared against mTimeFrame in footballFilters. TIMEFRAME_TYPE_YTD is not read anywhere
         * in this class.
         */
        const val TIMEFRAME_TYPE_PROJ = 500
        const val TIMEFRAME_TYPE_YTD = 501
    }

    /**
     * Assigns the non-null fields declared above without initializers. Storing the application
     * context means the object does not keep a reference to whatever Context was passed in.
     */
    init {
        mContext = context.applicationContext
        mSport = sport
        mLeagueType = leagueType
    }
}
