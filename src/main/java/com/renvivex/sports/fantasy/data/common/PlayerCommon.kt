/*
 * Defines the contract shared by fantasy player types. It covers names, points, positions and
 * status as nullable strings, nested Injury, Icons, Opponent and OwnedByTeam objects, and Boolean
 * eligibility flags. The companion constants give snake_case string keys for most of these
 * members. getWildcard and setStat add keyed access to data that has no property of its own.
 */
package com.renvivex.sports.fantasy.data.common

/**
 * Members declared val, such as yesterdayPoints, proStatus and stats, only require a getter, so an
 * implementation may compute them; var members must also be settable.
 */
interface PlayerCommon {

    /**
     * The constants are sorted by name, and each key is the snake_case form of its member.
     */
    companion object {
        const val AGE = "age"
        const val AVG_POINTS = "avg_points"
        const val BYE_WEEK = "bye_week"
        const val ELIGIBLE_POSITIONS = "eligible_positions"
        const val ELIGIBLE_POSITIONS_DISPLAY = "eligible_positions_display"
        const val FIRSTNAME = "firstname"
        const val FIRST_GAME = "first_game"
        const val FREE_AGENT = "free_agent"
        const val FULLNAME = "fullname"
        const val GAMETIME = "gametime"
        const val HEADLINE = "headline"
        const val ICONS = "icons"
        const val ID = "id"
        const val INJURY = "injury"
        const val IN_LINEUP = "in_lineup"
        const val IN_LINEUP_TEXT = "in_lineup_text"
        const val IS_LOCKED = "is_locked"
        const val JERSEY = "jersey"
        const val LASTNAME = "lastname"
        const val NO_LONGER_ELIGIBLE_FOR_IL = "no_longer_eligible_for_il"
        const val NO_LONGER_ELIGIBLE_FOR_ML = "no_longer_eligible_for_ml"
        const val ON_WAIVERS = "on_waivers"
        const val OPPONENT = "opponent"
        const val OPPONENTS = "opponents"
        const val OWNED_BY_TEAM = "owned_by_team"
        const val OWNED_BY_TEAM_ID = "owned_by_team_id"
        const val PERCENTOWNED = "percentowned"
        const val PERCENTSTARTED = "percentstarted"
        const val PHOTO = "photo"
        const val POSITION = "position"
        const val PREVIOUS_PERIOD_POINTS = "previous_period_points"
        const val PROJECTED_POINTS = "projected_points"
        const val PRO_STATUS = "pro_status"
        const val PRO_TEAM = "pro_team"
        const val ROSTER_POS = "roster_pos"
        const val ROSTER_STATUS = "roster_status"
        const val SEASON_PROJECTED_POINTS = "season_projected_points"
        const val WILDCARDS = "wildcards"
        const val YESTERDAY_POINTS = "yesterday_points"
        const val YTD_POINTS = "ytd_points"
    }

    /**
     * Points, ages and rankings are strings, so callers must convert them before any arithmetic or
     * numeric sorting.
     */
    var age: String?
    var firstname: String?
    var lastname: String?
    var fullname: String?

    var ytdPoints: String?
    var projectedPoints: String?
    var seasonProjectedPoints: String?
    var avgPoints: String?
    var previousPeriodPoints: String?
    val yesterdayPoints: String?

    var eligiblePositions: List<String>?
    var eligiblePositionsDisplay: String?
    var rosterStatus: String?
    var position: String?
    var jersey: String?
    var proTeam: String?
    val proStatus: String?
    val byeWeek: String?
    var percentowned: String?
    var percentstarted: String?
    var injury: Injury?
    val headline: String?
    var icons: Icons?
    var id: String?
    val inLineup: String?
    val inLineupText: String?
    var gametime: String?
    var opponent: String?

    var opponents: List<Opponent>?

    val ownedByTeam: OwnedByTeam?
    val ownedByTeamId: String?

    var photo: String?
    var wildcards: Map<String, String>?
    var rosterPos: String?

    val oppRk: String?

    val stats: PlayerStats?

    val isNoLongerEligibleForML: Boolean
    /**
     * These flags are read-only Booleans, so each implementation decides how to derive them from
     * its own data.
     */
    val isNoLongerEligibleForIL: Boolean
    val isOnWaivers: Boolean
    val isLocked: Boolean
    val isFreeAgent: Boolean

    /**
     * getWildcard accepts a null key, so implementations must handle one; setStat needs a key.
     */
    fun getWildcard(wildcard: String?): String?
    fun setStat(key: String, value: String?)
}
