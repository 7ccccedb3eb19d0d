/*
 * Holds one player's ranklist entry as nullable strings, plus rankings by author, injury and
 * icons. Several accessors replace missing values. ADP, my rank and default rank fall back to
 * "9999" when null or empty, while prior-season points and bye week fall back to "-".
 */
package com.renvivex.sports.fantasy.data.draft.ranklist

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class RanklistPlayer {
    var bye_week: String? = null
    var firstname: String? = null
    var FPTS_prior_season: String? = null
    var stats: Map<String, String>? = null
    var age: String? = null
    var injury_status: String? = null
    var pro_status: String? = null
    var id: String? = null
    var full_name: String? = null
    /**
     * The custom getter returns "9999" for a null or empty ADP and leaves the stored field
     * unchanged.
     */
    var ADP: String? = null
        get() = if (field.isNullOrEmpty())
            "9999"
        else
            FantasyDataUtils.emptyStringIfNull(field, "9999")
    var rankings: Map<String, AuthorRankings>? = null
    var pro_team: String? = null
    var is_rookie: String? = null
    var eligible_pos: String? = null
    var fantasy_team_id: Any? = null
    var FPTS: String? = null
    var default_rank: String? = null
    var eligible_positions_display: String? = null
    var position: String? = null
    var lastname: String? = null
    var adp_rank: String? = null
    var my_rank: String? = null
    var birthdate: String? = null
    var icons: Icons? = null
    var pos_rank: String? = null
    var injury: Injury? = null

    /**
     * Unlike the rank getters, this writes "-" back into the field, so later direct reads of
     * FPTS_prior_season also see "-".
     */
    fun getFPTSPriorSeason() : String? {
        if (FPTS_prior_season.isNullOrEmpty()) {
            FPTS_prior_season = "-"
        }
        return FPTS_prior_season
    }

    /**
     * This also stores "-" into bye_week when it is null or empty.
     */
    fun getByeWeek() : String? {
        if (bye_week.isNullOrEmpty()) {
            bye_week = "-"
        }
        return bye_week
    }

    fun getMyRank() : String? {
        return if(my_rank.isNullOrEmpty())
            "9999"
        else
            FantasyDataUtils.emptyStringIfNull(my_rank, "9999")
    }

    fun getDefaultRank() : String? {
        return if(default_rank.isNullOrEmpty())
            "9999"
        else
            FantasyDataUtils.emptyStringIfNull(default_rank, "9999")
    }
}
