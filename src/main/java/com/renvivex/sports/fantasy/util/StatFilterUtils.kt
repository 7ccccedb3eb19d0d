/*
 * Maps a league's sport and scoring type to ordered arrays of stat column keys, then turns a
 * player's stats into display strings that line up with those keys. The three build functions pick
 * a pair of string-array resources: the first for batters or skaters, the second for pitchers or
 * goalies. The second stays null for football and basketball, and both stay null when the scoring
 * type matches no branch. Two of them append wildcard keys, and the data-table variants pad the
 * shorter array with "-" so both have equal length. getStats and getTimeFrameStats walk a key list
 * in order and return one string per key, so index i of the result always belongs to key i.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.common.Wildcard
import com.renvivex.sports.fantasy.util.FantasyDataUtils.emptyStringIfNull
import com.renvivex.sports.fantasy.util.FantasyDataUtils.formatStatForSport
import com.renvivex.sports.fantasy.util.FantasyDataUtils.formatStatNumberOnePlaces

/**
 * Holds no fields, so each call works only from its arguments, the app resources and the objects
 * it is handed; nothing carries over between calls.
 */
object StatFilterUtils {
    /**
     * Builds two arrays containing the abbreviated stats for the specified league's sport and scoring type.
     * The keys of the given Wildcards are appended on to the stat arrays.
     *
     * @param context       context for accessing resources
     * @param sport         league's sport
     * @param leagueScoringType league's scoring type
     * @param wildcards     list of Wildcards to include
     * @return              array [0] is batter/skater stats, array [1] is pitcher/goalie stats
     */
    @Deprecated("")
    fun buildStatFilterArray(
            context: Context,
            sport: String?,
            leagueScoringType: String?,
            wildcards: List<Wildcard>?): Pair<Array<String?>?, Array<String?>?> {
        // Both arrays start null and stay null unless a sport and scoring-type branch below
        // assigns them, so callers must handle a null first or second in the returned Pair.
        var batterStatArray: Array<String?>? = null
        var pitcherStatArray: Array<String?>? = null

        // A null sport or any value other than the four listed lands in the else branch and
        // throws, while an unknown scoring type for a known sport throws nothing and just leaves
        // the arrays null.
        when (sport) {
            "baseball" -> {
                // The explicit null check is not needed for the inner when, since null would
                // simply match no branch; either way a null scoring type yields two null arrays.
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            // Points-style leagues ("h2hpts" and "ranked") share one resource
                            // pair, and category leagues ("h2hcats" and "roto") share another, so
                            // adding a scoring type means adding it to the matching group here and
                            // in the other two build functions.
                            batterStatArray = context.resources.getStringArray(R.array.baseball_pts_leagues_batters)
                            pitcherStatArray = context.resources.getStringArray(R.array.baseball_pts_leagues_pitchers)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.baseball_roto_cats_batters)
                            pitcherStatArray = context.resources.getStringArray(R.array.baseball_roto_cats_pitchers)
                        }
                    }
                }
            }
            "hockey" -> {
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.hockey_pts_leagues_skaters)
                            pitcherStatArray = context.resources.getStringArray(R.array.hockey_pts_leagues_goalies)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.hockey_roto_cats_skaters)
                            pitcherStatArray = context.resources.getStringArray(R.array.hockey_roto_cats_goalies)
                        }
                    }
                }
            }
            "football" -> {
                // Football only has a points array here: "h2hcats", "roto", null or anything else
                // leaves both arrays null, and no pitcher-side array is ever set for football.
                if (leagueScoringType == "h2hpts"
                        || leagueScoringType == "ranked") {
                    // Only the first array is filled for football, so wildcard keys below are
                    // appended to this one array alone.
                    batterStatArray = context.resources.getStringArray(R.array.football_pts_leagues)
                }
            }
            "basketball" -> {
                // Basketball, like football, fills only the first array; the second stays null for
                // every scoring type.
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.basketball_pts_leagues)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.basketball_roto_cats)
                        }
                    }
                }
            }
            else -> {
                // The message embeds the raw value, so a null sport reads as "Unknown sport:
                // null".
                throw IllegalArgumentException("Unknown sport: $sport")
            }
        }

        // Stays null when wildcards is null or empty, and that null is what skips the whole append
        // step below.
        var wildcardStatAry: Array<String?>? = null
        if (wildcards != null && !wildcards.isEmpty()) {
            // Sized to the wildcard count so each wildcard contributes exactly one slot; a null
            // key is copied as null rather than skipped.
            wildcardStatAry = arrayOfNulls(wildcards.size)
            var i = 0
            for (wildcard in wildcards) {
                // Keys are copied in list order, so wildcard columns appear in the same order as
                // the caller's list.
                wildcardStatAry[i++] = wildcard.key
            }
        }

        // With, say, a 5-entry batter array and 2 wildcards, the new batter array has 7 entries:
        // resource keys at indices 0 to 4, wildcard keys at 5 and 6.
        if (wildcardStatAry != null) {
            // A side that got no resource array stays null; wildcards are not turned into a
            // standalone array for it.
            if (batterStatArray != null) {
                val wcBatterStatAry = arrayOfNulls<String>(batterStatArray.size + wildcardStatAry.size)
                // Resource keys go first and keep their positions, so any caller indexing the
                // fixed columns is unaffected by wildcards.
                System.arraycopy(batterStatArray, 0, wcBatterStatAry, 0, batterStatArray.size)
                // Wildcard keys start at the old length, directly after the last resource key.
                System.arraycopy(wildcardStatAry, 0, wcBatterStatAry, batterStatArray.size, wildcardStatAry.size)
                batterStatArray = wcBatterStatAry
            }

            // The same wildcard keys are appended to the pitcher or goalie side, so both arrays
            // end with an identical wildcard block.
            if (pitcherStatArray != null) {
                val wcPitcherStatAry = arrayOfNulls<String>(pitcherStatArray.size + wildcardStatAry.size)
                System.arraycopy(pitcherStatArray, 0, wcPitcherStatAry, 0, pitcherStatArray.size)
                System.arraycopy(wildcardStatAry, 0, wcPitcherStatAry, pitcherStatArray.size, wildcardStatAry.size)
                pitcherStatArray = wcPitcherStatAry
            }
        }

        // No padding happens in this variant, so the two arrays may differ in length.
        return Pair(batterStatArray, pitcherStatArray)
    }

    /**
     * Builds two arrays containing the abbreviated stats for the specified league's sport and scoring type.
     * The keys of the given Wildcards are appended on to the stat arrays.
     *
     * @param context       context for accessing resources
     * @param sport         league's sport
     * @param leagueScoringType league's scoring type
     * @param wildcards     list of Wildcards to include
     * @return              array [0] is batter/skater stats, array [1] is pitcher/goalie stats
     */
    fun buildStatFilterArrayForOverviewDataTable(
            context: Context,
            sport: String?,
            leagueScoringType: String?,
            wildcards: List<Wildcard>?): Pair<Array<String?>?, Array<String?>?> {
        // Same selection and wildcard flow as buildStatFilterArray, but it reads the "_stats"
        // resource arrays, shortens wildcard labels, and pads the two arrays to equal length at
        // the end.
        var batterStatArray: Array<String?>? = null
        var pitcherStatArray: Array<String?>? = null

        // Sport and scoring-type matching mirrors buildStatFilterArray exactly, including the
        // exception for an unknown or null sport and the null results for unmatched scoring types.
        when (sport) {
            "baseball" -> {
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.baseball_pts_leagues_batters_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.baseball_pts_leagues_pitchers_stats)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.baseball_roto_cats_batters_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.baseball_roto_cats_pitchers_stats)
                        }
                    }
                }
            }
            "hockey" -> {
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.hockey_pts_leagues_skaters_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.hockey_pts_leagues_goalies_stats)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.hockey_roto_cats_skaters_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.hockey_roto_cats_goalies_stats)
                        }
                    }
                }
            }
            "football" -> {
                if (leagueScoringType == "h2hpts"
                        || leagueScoringType == "ranked") {
                    // As in the other build functions, football category leagues get no array at
                    // all here.
                    batterStatArray = context.resources.getStringArray(R.array.football_pts_leagues_stats)
                }
            }
            "basketball" -> {
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.basketball_pts_leagues_stats)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.basketball_roto_cats_stats)
                        }
                    }
                }
            }
            else -> {
                // Thrown before any wildcard is touched, so label shortening never happens for an
                // unknown sport.
                throw IllegalArgumentException("Unknown sport: $sport")
            }
        }

        // Null when there are no wildcards, which also skips label shortening, since that sits
        // inside the same check.
        var wildcardStatAry: Array<String?>? = null
        // The shortening below changes the caller's Wildcard objects in place, so the shorter
        // labels stay visible to anyone else holding the same list.
        if (wildcards != null && !wildcards.isEmpty()) {
            // shorten wildcard labels to at most 6 characters
            for (w in wildcards) {
                // A null label counts as length 0 through the elvis, so it is left untouched; only
                // labels of 7 or more characters are cut.
                if (w.display_label?.length?:0 > 6) {
                    // Keeps the first six characters: "ABCDEFGH" becomes "ABCDEF". A label of
                    // exactly 6 characters is left as is.
                    w.display_label = w.display_label?.substring(0, 6)
                }
            }

            // Only keys go into the stat arrays; the shortened display_label is not copied
            // anywhere by this function.
            wildcardStatAry = arrayOfNulls(wildcards.size)
            var i = 0
            for (wildcard in wildcards) {
                wildcardStatAry[i++] = wildcard.key
            }
        }

        // The append step matches buildStatFilterArray: resource keys first, then the wildcard
        // keys in list order, added to each side that is non-null.
        if (wildcardStatAry != null) {
            if (batterStatArray != null) {
                val wcBatterStatAry = arrayOfNulls<String>(batterStatArray.size + wildcardStatAry.size)
                System.arraycopy(batterStatArray, 0, wcBatterStatAry, 0, batterStatArray.size)
                System.arraycopy(wildcardStatAry, 0, wcBatterStatAry, batterStatArray.size, wildcardStatAry.size)
                batterStatArray = wcBatterStatAry
            }

            if (pitcherStatArray != null) {
                val wcPitcherStatAry = arrayOfNulls<String>(pitcherStatArray.size + wildcardStatAry.size)
                System.arraycopy(pitcherStatArray, 0, wcPitcherStatAry, 0, pitcherStatArray.size)
                System.arraycopy(wildcardStatAry, 0, wcPitcherStatAry, pitcherStatArray.size, wildcardStatAry.size)
                pitcherStatArray = wcPitcherStatAry
            }
        }

        // pad the shorter of the batter/pitcher arrays with "-" so both have the same number of stats
        if (batterStatArray != null && pitcherStatArray != null) {
            // Padding needs both arrays. Football and basketball leave the second null, so their
            // single array is returned unpadded. Equal lengths take neither branch.
            if (batterStatArray.size < pitcherStatArray.size) {
                // Example: a batter array of 7 keys and a pitcher array of 9 gives a batter array
                // of 9, with "-" at indices 7 and 8.
                batterStatArray = appendStatsFilterEmptyStats(batterStatArray, pitcherStatArray.size)
            } else if (pitcherStatArray.size < batterStatArray.size) {
                // The mirror case: the pitcher side is the shorter one and is extended to the
                // batter length.
                pitcherStatArray = appendStatsFilterEmptyStats(pitcherStatArray, batterStatArray.size)
            }
        }

        // When both arrays are non-null, they always have the same length here, so index i can be
        // read from either side without a bounds check.
        return Pair(batterStatArray, pitcherStatArray)
    }

    /**
     * Builds two arrays containing the abbreviated stats for the specified league's sport and scoring type.
     *
     * @param context       context for accessing resources
     * @param sport         league's sport
     * @param leagueScoringType league's scoring type
     * @param statsType     "projections" or "stats"
     * @return              array [0] is batter/skater stats, array [1] is pitcher/goalie stats
     */
    fun buildStatFilterArrayForTimeFrameDataTable(
            context: Context,
            sport: String?,
            leagueScoringType: String?,
            statsType: String?): Pair<Array<String?>?, Array<String?>?> {
        // Picks time-frame resource arrays without taking any wildcards, then pads the pair to
        // equal length like the overview variant.
        var batterStatArray: Array<String?>? = null
        var pitcherStatArray: Array<String?>? = null

        // Baseball, hockey and basketball are chosen by leagueScoringType as in the other
        // builders; football alone is chosen by statsType instead.
        when (sport) {
            "baseball" -> {
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.baseball_pts_batter_time_frame_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.baseball_pts_pitcher_time_frame_stats)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.baseball_roto_cats_batter_time_frame_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.baseball_roto_cats_pitcher_time_frame_stats)
                        }
                    }
                }
            }
            "hockey" -> {
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.hockey_pts_skaters_time_frame_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.hockey_pts_goalies_time_frame_stats)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.hockey_roto_cats_skaters_time_frame_stats)
                            pitcherStatArray = context.resources.getStringArray(R.array.hockey_roto_cats_goalies_time_frame_stats)
                        }
                    }
                }
            }
            "football" -> {
                // For football, leagueScoringType is ignored. "projections" and "stats" pick
                // different arrays, and any other statsType, including null, leaves both arrays
                // null.
                if (statsType == "projections") {
                    batterStatArray = context.resources.getStringArray(R.array.football_pts_time_frame_proj_stats)
                } else if (statsType == "stats") {
                    // The comparison is exact and case-sensitive, so "Stats" or "ytd" matches
                    // nothing here.
                    batterStatArray = context.resources.getStringArray(R.array.football_pts_time_frame_ytd_stats)
                }
            }
            "basketball" -> {
                if (leagueScoringType != null) {
                    when (leagueScoringType) {
                        "h2hpts", "ranked" -> {
                            batterStatArray = context.resources.getStringArray(R.array.basketball_pts_time_frame_stats)
                        }
                        "h2hcats", "roto" -> {
                            batterStatArray = context.resources.getStringArray(R.array.basketball_roto_cats_time_frame_stats)
                        }
                    }
                }
            }
            else -> {
                // A null or unknown sport still throws even when statsType would have been valid.
                throw IllegalArgumentException("Unknown sport: $sport")
            }
        }

        // pad the shorter of the batter/pitcher arrays with "-" so both have the same number of stats
        if (batterStatArray != null && pitcherStatArray != null) {
            // Only baseball and hockey fill both sides, so they are the only sports that can be
            // padded here.
            if (batterStatArray.size < pitcherStatArray.size) {
                batterStatArray = appendStatsFilterEmptyStats(batterStatArray, pitcherStatArray.size)
            } else if (pitcherStatArray.size < batterStatArray.size) {
                pitcherStatArray = appendStatsFilterEmptyStats(pitcherStatArray, batterStatArray.size)
            }
        }

        // The same length rule as the overview variant: when both arrays are present, their sizes
        // match.
        return Pair(batterStatArray, pitcherStatArray)
    }

    /**
     * Requires maxLen to be at least src.size. The callers only pass the longer array's size, so
     * the copy always fits; a smaller maxLen would make System.arraycopy throw an index exception.
     */
    private fun appendStatsFilterEmptyStats(src: Array<String?>, maxLen: Int): Array<String?> {
        // A fresh array is built and src is left unchanged, so the caller must use the returned
        // array.
        val statFilter = arrayOfNulls<String>(maxLen)
        // Keeps every original key at its original index before any filler is added.
        System.arraycopy(src, 0, statFilter, 0, src.size)
        // Fills only the new tail. With src of size 5 and maxLen 8, indices 5, 6 and 7 become "-".
        // If maxLen equals src.size the range is empty and the result is a plain copy.
        for (i in src.size until maxLen) {
            statFilter[i] = "-"
        }

        // The filler "-" is the same string the stat functions emit for a missing value, so a
        // padded slot reads the same as an empty stat.
        return statFilter
    }

    /**
     * Returns a list of stats in the same order and number as the statFilter array.
     * Any stats not found are assigned "-".
     *
     * @param player            Player to get stats from
     * @param statFilter        stat abbreviations (AVG, RBI, etc)
     * @param sport             string representation of the league's sport
     * @return                  List of stats for the player
     */
    fun getStats(player: PlayerCommon, statFilter: List<String?>, sport: String): List<String?> {
        // When the player has no stats object, a freshly constructed PlayerStats is used so the
        // lookup still returns one entry per key. Player-level values such as avgPoints, byeWeek
        // and the point totals are still read from player.
        val stats = player.stats ?: PlayerStats()
        // Delegates to the overload below, which does all the key matching.
        return getStats(player, stats, statFilter, sport)
    }

    /**
     * Returns a list of stats in the same order and number as the statFilter array.
     * Any stats not found are assigned "-".
     *
     * @param player            Player to get stats from
     * @param stats             PlayerStat to get stats from
     * @param statFilter        stat abbreviations (AVG, RBI, etc)
     * @param sport             string representation of the league's sport
     * @return                  List of stats for the player
     */
    fun getStats(player: PlayerCommon, stats: PlayerStats, statFilter: List<String?>, sport: String): List<String?> {
        // Result positions follow statFilter exactly: each iteration adds one element, so the
        // output size always equals statFilter.size, and an empty filter gives an empty list.
        val result: MutableList<String?> = ArrayList()

        val numStats = statFilter.size
        for (i in 0 until numStats) {
            // Keys are matched exactly and case-sensitively after emptyStringIfNull, so a null
            // entry matches no named branch and reaches the wildcard lookup. That is also why the
            // !! on statFilter[i] in the named branches does not throw, since only non-null keys
            // can match a literal.
            val stat = when(emptyStringIfNull(statFilter[i])) {
                "A" -> {
                    // Most branches pass the sport and the original key to formatStatForSport
                    // together with one PlayerStats field, so formatting decisions are made there
                    // rather than in this function.
                    formatStatForSport(sport, statFilter[i]!!, stats.a)
                }
                "AB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ab)
                }
                "APG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.apg)
                }
                "APP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.app)
                }
                "AVG" -> {
                    // "AVG" depends on sport. For "baseball" it reads stats.ba, the same field as
                    // "BA"; for any other sport it reads player.avgPoints. So "AVG" with sport
                    // "hockey" shows the player's average points, not a batting figure.
                    val avg = if ("baseball" == sport) stats.ba else (player.avgPoints)
                    formatStatForSport(sport, statFilter[i]!!, avg)
                }
                "BA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ba)
                }
                "BB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.bb)
                }
                "BBI" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.bbi)
                }
                "BPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.bpg)
                }
                "BYE" -> {
                    // "BYE", "YEST" and "OPP RK" skip formatStatForSport and use
                    // formatStatNumberOnePlaces, so neither the sport nor the key affects how they
                    // are formatted.
                    formatStatNumberOnePlaces(player.byeWeek)
                }
                "CG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.cg)
                }
                "CS" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.cs)
                }
                "DFR" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.dfr)
                }
                "DTD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.dtd)
                }
                "ERA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.era)
                }
                "FG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fg)
                }
                "FGA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fga)
                }
                "FGLG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fgLg)
                }
                "FL" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fl)
                }
                "FPTS" -> {
                    // "FPTS" and "YTD" both read player.ytdPoints in this function, while
                    // getTimeFrameStats reads two different fields for them.
                    formatStatForSport(sport, statFilter[i]!!, player.ytdPoints)
                }
                "G" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.g)
                }
                "GA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ga)
                }
                "GAA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.gaa)
                }
                "GGP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ggp)
                }
                "GP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.gp)
                }
                "HR" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.hr)
                }
                "H" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.h)
                }
                "INN" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.inn)
                }
                "INT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.int)
                }
                "IP" -> {
                    // "IP" and "INN" both read stats.inn, so either key shows the same value.
                    formatStatForSport(sport, statFilter[i]!!, stats.inn)
                }
                "K" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.k)
                }
                "KO" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ko)
                }
                "KRYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.krYd)
                }
                "L" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.l)
                }
                "MPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.mpg)
                }
                "OBP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.obp)
                }
                "ORB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.orb)
                }
                "PA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pa)
                }
                "PATD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.paTD)
                }
                "PAYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.paYd)
                }
                "PDEF" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pDef)
                }
                "PERIOD" -> {
                    // "PERIOD", "PROJ", "FPTS", "YTD" and "YEST" take point values from the player
                    // object rather than from the PlayerStats passed in, so a caller-supplied
                    // stats object does not change them.
                    formatStatForSport(sport, statFilter[i]!!, player.previousPeriodPoints)
                }
                "PIM" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pim)
                }
                "PPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ppg)
                }
                "PROJ" -> {
                    formatStatForSport(sport, statFilter[i]!!, player.projectedPoints)
                }
                "PRYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.prYd)
                }
                "PTS" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pts)
                }
                "QS" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.qs)
                }
                "R" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.r)
                }
                "RANK" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.rank)
                }
                "RBI" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.rbi)
                }
                "RECPT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.recpt)
                }
                "RETD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.reTD)
                }
                "REYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.reYd)
                }
                "RK" -> {
                    // "RK" is an alias of "RANK"; both read stats.rank.
                    formatStatForSport(sport, statFilter[i]!!, stats.rank)
                }
                "RPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.rpg)
                }
                "RUTD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ruTD)
                }
                "RUYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ruYd)
                }
                "S" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.s)
                }
                "SACK" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sack)
                }
                "SB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sb)
                }
                "SHG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.shg)
                }
                "SLG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.slg)
                }
                "SO" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.so)
                }
                "SOG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sog)
                }
                "SPCT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.spct)
                }
                "SPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.spg)
                }
                "STTD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sttd)
                }
                "TAR" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tar)
                }
                "TK" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tk)
                }
                "TPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tpg)
                }
                "TYDA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tYdA)
                }
                "W" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.w)
                }
                "WHIP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.whip)
                }
                "XP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.xp)
                }
                "XPA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.xpAtt)
                }
                "YEST" -> {
                    formatStatNumberOnePlaces(player.yesterdayPoints)
                }
                "YTD" -> {
                    formatStatForSport(sport, statFilter[i]!!, player.ytdPoints)
                }
                "1B" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`1B`)
                }
                "OPP RK" -> {
                    formatStatNumberOnePlaces(player.oppRk)
                }
                "2B" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`2B`)
                }
                "3B" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`3B`)
                }
                "3PT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`3PT`)
                }
                "+/-" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.plusMinus)
                }
                "START" -> {
                    // "START" and "ROSTERED" return the player's strings as they are, with no
                    // formatting and no "-" fallback, so a null value appears in the result as
                    // null.
                    player.percentstarted
                }
                "ROSTERED" -> {
                    player.percentowned
                }
                "XPATT", "XPAtt" -> {
                    // Both spellings are listed because matching is case-sensitive. "XPA" also
                    // reads xpAtt, so three keys map to this field, and any other casing such as
                    // "xpatt" would fall to the wildcard lookup.
                    formatStatForSport(sport, statFilter[i]!!, stats.xpAtt)
                }
                "PAINT", "PAInt" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.paInt)
                }

                else -> {
                    // other stats are looked up as wildcards, "-" when missing
                    val wildcard = player.getWildcard(statFilter[i])
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing wildcard
                    // becomes "-" and any non-empty value is returned unformatted.
                    if (TextUtils.isEmpty(wildcard)) "-" else wildcard
                }
            }

            // Every branch yields a value or null, so exactly one entry is added per key and later
            // positions never shift.
            result.add(stat)
        }

        // Returned as a new list that is independent of statFilter.
        return result
    }

    /**
     * Returns a list of stats specified in the statFilter array.
     * Any stats not found are assigned "-".
     *
     * @param stats             stats for a time frame
     * @param statFilter        stat abbreviations (AVG, RBI, etc)
     * @param sport             string representation of the league's sport
     * @return                  List of stats for the player
     */
    fun getTimeFrameStats(stats: PlayerStats, statFilter: List<String?>, sport: String): List<String?> {
        // The time-frame counterpart of getStats. Every value, including the point totals, bye
        // week and wildcards, comes from the single PlayerStats argument, since no player object
        // is available here.
        val result: MutableList<String?> = ArrayList()

        val numStats = statFilter.size
        for (i in 0 until numStats) {
            // Matching follows getStats key for key, with three additions: "GS", a mixed-case
            // "Rank" alias, and a different source for the point keys.
            val stat = when(emptyStringIfNull(statFilter[i])) {
                "A" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.a)
                }
                "AB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ab)
                }
                "APG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.apg)
                }
                "APP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.app)
                }
                "AVG" -> {
                    // For non-baseball sports this reads stats.avg from the time-frame stats, not
                    // a player-level average; baseball still uses stats.ba.
                    val avg = if ("baseball" == sport) stats.ba else (stats.avg)
                    formatStatForSport(sport, statFilter[i]!!, avg)
                }
                "BA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ba)
                }
                "BB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.bb)
                }
                "BBI" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.bbi)
                }
                "BPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.bpg)
                }
                "BYE" -> {
                    // Bye week, yesterday's points and opponent rank are read from the stats
                    // object and formatted with formatStatNumberOnePlaces, the same as in
                    // getStats.
                    formatStatNumberOnePlaces(stats.byeWeek)
                }
                "CG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.cg)
                }
                "CS" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.cs)
                }
                "DFR" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.dfr)
                }
                "DTD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.dtd)
                }
                "ERA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.era)
                }
                "FG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fg)
                }
                "FGA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fga)
                }
                "FGLG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fgLg)
                }
                "FL" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.fl)
                }
                "FPTS" -> {
                    // "FPTS" reads stats.fpts and "YTD" reads stats.ytdPoints here, so the two
                    // keys can show different numbers, unlike in getStats.
                    formatStatForSport(sport, statFilter[i]!!, stats.fpts)
                }
                "G" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.g)
                }
                "GA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ga)
                }
                "GAA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.gaa)
                }
                "GGP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ggp)
                }
                "GP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.gp)
                }
                "GS" -> {
                    // "GS" exists only in this function; getStats sends "GS" to the wildcard
                    // lookup instead.
                    formatStatForSport(sport, statFilter[i]!!, stats.gs)
                }
                "HR" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.hr)
                }
                "H" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.h)
                }
                "INN" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.inn)
                }
                "INT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.int)
                }
                "IP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.inn)
                }
                "K" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.k)
                }
                "KO" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ko)
                }
                "KRYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.krYd)
                }
                "L" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.l)
                }
                "MPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.mpg)
                }
                "OBP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.obp)
                }
                "ORB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.orb)
                }
                "PA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pa)
                }
                "PATD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.paTD)
                }
                "PAYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.paYd)
                }
                "PDEF" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pDef)
                }
                "PERIOD" -> {
                    // "PERIOD" and "PROJ" read the previousPeriodPoints and projectedPoints fields
                    // of the time-frame stats.
                    formatStatForSport(sport, statFilter[i]!!, stats.previousPeriodPoints)
                }
                "PIM" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pim)
                }
                "PPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ppg)
                }
                "PROJ" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.projectedPoints)
                }
                "PRYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.prYd)
                }
                "PTS" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.pts)
                }
                "QS" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.qs)
                }
                "R" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.r)
                }
                "RANK" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.rank)
                }
                "RBI" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.rbi)
                }
                "RECPT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.recpt)
                }
                "RETD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.reTD)
                }
                "REYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.reYd)
                }
                "RK" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.rank)
                }
                "RPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.rpg)
                }
                "RUTD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ruTD)
                }
                "RUYD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.ruYd)
                }
                "S" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.s)
                }
                "SACK" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sack)
                }
                "SB" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sb)
                }
                "Rank" -> {
                    // "Rank", "RANK" and "RK" all read stats.rank here; in getStats the spelling
                    // "Rank" falls to the wildcard lookup.
                    formatStatForSport(sport, statFilter[i]!!, stats.rank)
                }
                "SHG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.shg)
                }
                "SLG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.slg)
                }
                "SO" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.so)
                }
                "SOG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sog)
                }
                "SPCT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.spct)
                }
                "SPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.spg)
                }
                "STTD" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.sttd)
                }
                "TAR" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tar)
                }
                "TK" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tk)
                }
                "TPG" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tpg)
                }
                "TYDA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.tYdA)
                }
                "W" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.w)
                }
                "WHIP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.whip)
                }
                "XP" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.xp)
                }
                "XPA" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.xpAtt)
                }
                "YEST" -> {
                    formatStatNumberOnePlaces(stats.yesterdayPoints)
                }
                "YTD" -> {
                    // Reads the ytdPoints field stored on this stats object, not a value from any
                    // player.
                    formatStatForSport(sport, statFilter[i]!!, stats.ytdPoints)
                }
                "1B" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`1B`)
                }
                "OPP RK" -> {
                    formatStatNumberOnePlaces(stats.oppRk)
                }
                "2B" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`2B`)
                }
                "3B" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`3B`)
                }
                "3PT" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.`3PT`)
                }
                "+/-" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.plusMinus)
                }
                "START" -> {
                    // As in getStats, these percentage strings are passed through unformatted and
                    // may be null.
                    stats.percentstarted
                }
                "ROSTERED" -> {
                    stats.percentowned
                }
                "XPATT", "XPAtt" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.xpAtt)
                }
                "PAINT", "PAInt" -> {
                    formatStatForSport(sport, statFilter[i]!!, stats.paInt)
                }

                else -> {
                    // other stats are looked up as wildcards, "-" when missing
                    val wildcard = stats.getWildcard(statFilter[i])
                    // Wildcards are looked up on the stats object with the raw key, which may be
                    // null. A null or empty result becomes "-".
                    if (TextUtils.isEmpty(wildcard)) "-" else wildcard
                }
            }

            result.add(stat)
        }

        // One entry per key, in key order, the same size guarantee getStats gives.
        return result
    }

}
