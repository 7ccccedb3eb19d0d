/*
 * Supplies the stat header lists for each scouting group of a team's sport. In overview mode a
 * method returns a fixed resource string array, picked for baseball, basketball and hockey by
 * whether the league scoring type equals "h2hpts". Otherwise it sets a position on the one shared
 * StatsFilterData and splits each of its filter strings on " - ", so each call overwrites the
 * position the previous call left. The returned list is a fresh copy, so it does not change when a
 * later call resets the position.
 */
package com.renvivex.sports.fantasy.ui.scout

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.playerstats.StatsFilterData

class ScoutTeamStatFilter(
    var mContext: Context?,
    var mMyFantasyTeam: MyFantasyTeam?
) {
    /**
     * Built once from the sport and scoring type, each falling back to an empty string when the
     * team or its league key is null; a null context throws here, at construction.
     */
    var mStatsFilter: StatsFilterData = StatsFilterData(mContext!!, mMyFantasyTeam?.leagueKey?.sport ?: "", mMyFantasyTeam?.leagueScoringType ?: "")

    fun getPitcherStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            // The overview branches for baseball, basketball and hockey dereference the team with
            // !!, so a null team throws only in overview mode.
            return if ("h2hpts" == mMyFantasyTeam!!.leagueScoringType) {
                mContext!!.resources.getStringArray(R.array.baseball_pts_leagues_pitchers_stats).toList()
            } else {
                mContext!!.resources.getStringArray(R.array.baseball_roto_cats_pitchers_stats).toList()
            }
        } else {
            // The position must be set before reading filters, since they come from the shared
            // StatsFilterData; an entry "X - Y" adds X and Y as two headers, and one without the
            // separator is added whole.
            mStatsFilter.setPosition("P")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getBatterStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            return if ("h2hpts" == mMyFantasyTeam!!.leagueScoringType) {
                mContext!!.resources.getStringArray(R.array.baseball_pts_leagues_batters_stats).toList()
            } else {
                mContext!!.resources.getStringArray(R.array.baseball_roto_cats_batters_stats).toList()
            }
        } else {
            // Batters pass the same "offense" position as football offense; the resulting stats
            // depend on the sport StatsFilterData was built with.
            mStatsFilter.setPosition("offense")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getFootballOffenseStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            // Every football overview method returns this same array whatever the scoring type or
            // position, so all football groups share one header list in overview mode.
            return mContext!!.resources.getStringArray(R.array.football_pts_leagues_stats).toList()
        } else {
            mStatsFilter.setPosition("offense")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getFootballKickerStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            return mContext!!.resources.getStringArray(R.array.football_pts_leagues_stats).toList()
        } else {
            mStatsFilter.setPosition("K")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getFootballDSTStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            return mContext!!.resources.getStringArray(R.array.football_pts_leagues_stats).toList()
        } else {
            mStatsFilter.setPosition("DST")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getFootballIDPStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            return mContext!!.resources.getStringArray(R.array.football_pts_leagues_stats).toList()
        } else {
            // IDP headers come from the "DB" position alone.
            mStatsFilter.setPosition("DB")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getBasketballStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            return if ("h2hpts" == mMyFantasyTeam!!.leagueScoringType) {
                mContext!!.resources.getStringArray(R.array.basketball_pts_leagues_stats).toList()
            } else {
                mContext!!.resources.getStringArray(R.array.basketball_roto_cats_stats).toList()
            }
        } else {
            // Basketball and skater headers both pass an empty position to the filter.
            mStatsFilter.setPosition("")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getGoalieStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            return if ("h2hpts" == mMyFantasyTeam!!.leagueScoringType) {
                mContext!!.resources.getStringArray(R.array.hockey_pts_leagues_goalies_stats).toList()
            } else {
                mContext!!.resources.getStringArray(R.array.hockey_roto_cats_goalies_stats).toList()
            }
        } else {
            // Goalies pass "G", while the overview branch above picks between the points and roto
            // arrays like the other sports.
            mStatsFilter.setPosition("G")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }

    fun getSkaterStats(isOverview: Boolean): List<String> {
        if (isOverview) {
            return if ("h2hpts" == mMyFantasyTeam!!.leagueScoringType) {
                mContext!!.resources.getStringArray(R.array.hockey_pts_leagues_skaters_stats).toList()
            } else {
                mContext!!.resources.getStringArray(R.array.hockey_roto_cats_skaters_stats).toList()
            }
        } else {
            mStatsFilter.setPosition("")
            val filters = mStatsFilter.filters
            val stats = ArrayList<String>()
            for (s in filters) {
                stats.addAll(s.split(" - "))
            }
            return stats
        }
    }
}
