/*
 * Holds one player record as decoded by Moshi, with most JSON values kept as raw nullable strings
 * and nested objects for stats, injury, opponents and ownership. Yes/no style flags stay as
 * strings, and the derived properties and functions turn them into Booleans through
 * FantasyDataUtils.parseBoolean each time they are read, so later writes to the raw field are seen
 * at once. Display helpers fall back between fields, such as opponent_rank_vs_pos before the
 * opponents list. setStat creates the stats object when it is missing, so stats can be filled in
 * whether or not JSON supplied them.
 */
package com.renvivex.sports.fantasy.data.common

import com.renvivex.sports.fantasy.data.profile.GameMatchup
import com.renvivex.sports.fantasy.data.profile.PlayerProps
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.squareup.moshi.Json

open class Player : PlayerCommon {
    @Json(name = "firstname") override var firstname: String? = null
    @Json(name = "previous_period_points") override var previousPeriodPoints: String? = null
    @Json(name = "on_waivers") var onWaivers: String? = null
    var on_waivers_until: String? = null
    @Json(name = "position") override var position: String? = null
    @Json(name = "eligible_positions_display") override var eligiblePositionsDisplay: String? = null
    @Json(name = "position_secondary") var positionSecondary: String? = null
    @Json(name = "update_type") var updateType: String? = null
    @Json(name = "roster_pos") override var rosterPos: String? = null
    /**
     * The empty-list default only applies when the key is absent; an explicit JSON null still sets
     * this to null because the type is nullable.
     */
    @Json(name = "opponents") override var opponents: List<Opponent>? = emptyList()
    @Json(name = "icons") override var icons: Icons? = null
    @Json(name = "lastname") override var lastname: String? = null
    @Json(name = "age") override var age: String? = null
    @Json(name = "eligible_positions") override var eligiblePositions: List<String>? = emptyList()
    @Json(name = "avg_points") override var avgPoints: String? = null
    /**
     * Non-null Boolean, so a missing key leaves false rather than null.
     */
    @Json(name = "is_locked") override var isLocked: Boolean = false
    @Json(name = "opponent") override var opponent: String? = null
    @Json(name = "ytd_points") override var ytdPoints: String? = null
    @Json(name = "owned_by_team_id") override var ownedByTeamId: String? = null
    @Json(name = "roster_status") override var rosterStatus: String? = null
    @Json(name = "percentstarted") override var percentstarted: String? = null
    @Json(name = "gametime") override var gametime: String? = null
    @Json(name = "id") override var id: String? = null
    @Json(name = "projected_points") override var projectedPoints: String? = null
    @Json(name = "bye_week") override var byeWeek: String? = null
    @Json(name = "pro_status") override var proStatus: String? = null
    @Json(name = "jersey") override var jersey: String? = null
    @Json(name = "fullname") override var fullname: String? = null
    @Json(name = "percentowned") override var percentowned: String? = null
    @Json(name = "season_projected_points") override var seasonProjectedPoints: String? = null
    @Json(name = "headline") override var headline: String? = null
    @Json(name = "pro_team") override var proTeam: String? = null
    @Json(name = "injury") override var injury: Injury? = null
    var injury_status: String? = null
    /**
     * Backticks are required because return is a Kotlin keyword; the JSON key is the same word.
     */
    @Json(name = "return") var `return`: String? = null
    @Json(name = "yesterday_points") override var yesterdayPoints: String? = null
    @Json(name = "stats") override var stats: PlayerStats? = null
    @Json(name = "wildcards") override var wildcards: Map<String, String>? = null
    @Json(name = "to_team_id") var toTeamId: String? = null
    @Json(name = "from_team_id") var fromTeamId: String? = null
    @Json(name = "owned_by_team") override var ownedByTeam: OwnedByTeam? = null
    @Json(name = "season_outlook") var seasonOutlook: SeasonOutlook? = null
    @Json(name = "free_agent") var freeAgent: String? = null
    @Json(name = "roster_trends") var rosterTrends: RosterTrends? = null
    @Json(name = "is_scouted") var isScouted: String? = null
    @Json(name = "pro_team_nickname") var proTeamNickname: String? = null
    @Json(name = "in_player_pool") var inPlayerPool: String? = null
    @Json(name = "photo_url") var photoUrl: String? = null
    @Json(name = "fantasy_team_id") var fantasyTeamId: String? = null
    @Json(name = "fantasy_team_name") var fantasyTeamName: String? = null
    @Json(name = "rank") var rank: String? = null
    @Json(name = "diff") var diff: String? = null
    @Json(name = "num_trades") var numOfTrades: String? = null
    @Json(name = "recent_views") var recentViews: String? = null
    @Json(name = "total_views") var totalViews: String? = null
    @Json(name = "owned_percentage") var ownedPercentage: String? = null
    @Json(name = "start_percentage") var startPercentage: String? = null
    @Json(name = "avg") var avgDraftPos: String? = null
    @Json(name = "projected_pts") var projectedPts: String? = null
    @Json(name = "stats_period") var statsPeriod: String? = null
    @Json(name = "stats_today") var statsToday: String? = null
    @Json(name = "status") var status: String? = null
    @Json(name = "game_abbr") var gameAbbr: String? = null
    @Json(name = "fpts") var fpts: String? = null
    @Json(name = "fpts_today") var fptsToday: String? = null
    @Json(name = "fpts_period") var fptsPeriod: String? = null
    @Json(name = "in_lineup") override var inLineup: String? = null
    @Json(name = "pri_pos") var priPos: String? = null
    @Json(name = "salary") var salary: String? = null
    @Json(name = "bats") var bats: String? = null
    @Json(name = "throws") var throwHand: String? = null
    @Json(name = "in_lineup_text") override var inLineupText: String? = null
    @Json(name = "can_be_moved_to_injured") var canBeMovedToInjured: String? = null
    @Json(name = "can_be_moved_to_minors") var canBeMovedToMinors: String? = null
    @Json(name = "eligible_for_offense_and_defense") var isEligibleForOffenseAndDefense: String? = null
    var opponent_rank_vs_pos: String? = null
    /**
     * Non-null map with an empty default, so callers can look up keys without a null check when
     * the key is absent.
     */
    @Json(name = "game_info") var gameInfo: Map<String, String> = HashMap()
    @Json(name = "order") var order: String? = null
    /**
     * Like isLocked, these stay false when the response omits them.
     */
    @Json(name = "no_longer_eligible_for_il") override var isNoLongerEligibleForIL: Boolean = false
    @Json(name = "no_longer_eligible_for_ml") override var isNoLongerEligibleForML: Boolean = false
    var has_player_profile_link: String? = null
    var game_odds: GameMatchup? = null
    var player_props: PlayerProps? = null
    var is_keeper: String? = null
    var auto_pick: String? = null
    var is_reserve: String? = null
    var is_untradable: String? = null





    /**
     * Raw storage for the JSON "photo" key; the public photo property reads and writes through it.
     */
    @Json(name = "photo") var _photo: String? = null


    var home_game: String? = null
    var opponent_team: String? = null

    /**
     * Ignored by Moshi so the value is read and written only once, under _photo, while
     * PlayerCommon still sees a photo property.
     */
    @Json(ignore = true) override var photo: String?
        get() = this._photo
        set(value) { this._photo = value }

    /**
     * Recomputed from the onWaivers string on every read.
     */
    override val isOnWaivers: Boolean
        get() = FantasyDataUtils.parseBoolean(onWaivers)



    /**
     * A null fullname gives an empty string rather than the text "null".
     */
    override fun toString(): String {
        return this.fullname ?: ""
    }

    override val isFreeAgent: Boolean
    get() = FantasyDataUtils.parseBoolean(this.freeAgent)

    /**
     * The isScouted property keeps the raw string, and this function returns its parsed Boolean.
     */
    fun getIsScouted(): Boolean = FantasyDataUtils.parseBoolean(this.isScouted)

    override val oppRk: String?
        get() {
            // An explicit opponent_rank_vs_pos wins; only when it is null is the rank derived from
            // the opponents list.
            return opponent_rank_vs_pos ?: FantasyDataUtils.getOpponentRank(opponents)
        }

    /**
     * Returns null both when the wildcards map is missing and when the key is absent, e.g.
     * getWildcard(WILDCARD_CUSTOM_1) looks up "custom_3".
     */
    override fun getWildcard(wildcard: String?): String? {
        return this.wildcards?.get(wildcard)
    }

    // Order as a number, 0 when it is not an integer
    fun getOrder(): Int = FantasyDataUtils.defaultIfNotInteger(order, 0)

    /**
     * Same name as the String property; calling with parentheses gives the parsed Boolean, while
     * the bare name gives the raw string.
     */
    fun canBeMovedToInjured(): Boolean = FantasyDataUtils.parseBoolean(canBeMovedToInjured)

    fun canBeMovedToMinors(): Boolean = FantasyDataUtils.parseBoolean(canBeMovedToMinors)

    fun isEligibleForOffenseAndDefense(): Boolean = FantasyDataUtils.parseBoolean(isEligibleForOffenseAndDefense)

    /**
     * Prefers the display string of eligible positions and falls back to the single position when
     * it is null.
     */
    val positionsDisplay: String?
        get() = eligiblePositionsDisplay ?: position

    /**
     * stats is created here when it is null, so the first stat set on a player whose JSON had no
     * stats is kept rather than dropped.
     */
    override fun setStat(key: String, value: String?) {
        if (this.stats == null) {
            this.stats = PlayerStats()
        }
        // stats was assigned just above when it was missing, so !! sees either the existing object
        // or the new one.
        stats!!.setStat(key, value)
    }

    companion object {
        /**
         * Keys for getWildcard; WILDCARD_CUSTOM_n uses the key custom_(n+2), e.g.
         * WILDCARD_CUSTOM_4 reads "custom_6".
         */
        const val WILDCARD_CONTRACT = "contract"
        const val WILDCARD_CUSTOM_1 = "custom_3"
        const val WILDCARD_CUSTOM_2 = "custom_4"
        const val WILDCARD_CUSTOM_3 = "custom_5"
        const val WILDCARD_CUSTOM_4 = "custom_6"
        const val WILDCARD_SALARY = "salary"

        /**
         * inLineup is a plain String, so checks against these states are string equality, not an
         * enum match.
         */
        const val IN_LINEUP_YES = "yes"
        const val IN_LINEUP_NO = "no"
        const val IN_LINEUP_UNKNOWN = "unknown"
    }

}
