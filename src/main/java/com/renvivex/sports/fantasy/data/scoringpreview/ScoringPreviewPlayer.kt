/*
 * Holds one player's data for the scoring preview. Moshi fills it from the JSON keys named in the
 * @Json annotations, and other code reads it through the PlayerCommon interface. Most fields map
 * straight from the payload as strings. A few members are worked out on read instead: photo reads
 * and writes through the nested photoObj, the waiver and free-agent flags parse their string
 * fields, and setStat writes into stats, creating it on first use. Members that PlayerCommon
 * requires but this model does not supply return null.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

import com.renvivex.sports.fantasy.data.common.Icons
import com.renvivex.sports.fantasy.data.common.Injury
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.common.OwnedByTeam
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.squareup.moshi.Json

/**
 * Player model for scoring preview.
 */
class ScoringPreviewPlayer : PlayerCommon {
    var edge: Edge? = null

    @Json(name = "game_info")
    var gameInfo: Map<String, String> = emptyMap()

    var game_odds: GameOdds? = null

    @Json(name = "injury")
    override var injury: Injury? = null

    @Json(name = "opponents")
    override var opponents: List<Opponent>? = emptyList()

    @Json(name = "eligible_positions")
    override var eligiblePositions: List<String>? = emptyList()

    @Json(name = "eligible_positions_display")
    override var eligiblePositionsDisplay: String? = null

    @Json(name = "wildcards")
    override var wildcards: Map<String, String>? = null

    @Json(name = "stats")
    override var stats: PlayerStats? = null

    @Json(name = "icons")
    override var icons: Icons? = null

    @Json(name = "firstname")
    override var firstname: String? = null

    @Json(name = "lastname")
    override var lastname: String? = null

    @Json(name = "fullname")
    override var fullname: String? = null

    @Json(name = "position")
    override var position: String? = null

    @Json(name = "projected_points")
    override var projectedPoints: String? = null

    var points: String? = null

    @Json(name = "avg_points")
    override var avgPoints: String? = null

    @Json(name = "id")
    override var id: String? = null

    @Json(name = "pro_team")
    override var proTeam: String? = null

    @Json(name = "opponent")
    override var opponent: String? = null

    @Json(name = "jersey")
    override var jersey: String? = null

    @Json(name = "roster_pos")
    override var rosterPos: String? = null

    @Json(name = "bye_week")
    override var byeWeek: String? = null

    @Json(name = "gametime")
    override var gametime: String? = null

    @Json(name = "percentowned")
    override var percentowned: String? = null

    @Json(name = "percentstarted")
    override var percentstarted: String? = null

    @Json(name = "is_locked")
    override var isLocked: Boolean = false

    @Json(name = "roster_status")
    override var rosterStatus: String? = null

    @Json(name = "in_lineup")
    override var inLineup: String? = null

    @Json(name = "in_lineup_text")
    override var inLineupText: String? = null

    @Json(name = "previous_period_points")
    override var previousPeriodPoints: String? = null

    @Json(name = "ytd_points")
    override var ytdPoints: String? = null

    @Json(name = "season_projected_points")
    override var seasonProjectedPoints: String? = null

    @Json(name = "on_waivers")
    var onWaivers: String? = null

    @Json(name = "free_agent")
    var freeAgent: String? = null

    @Json(name = "age")
    override var age: String? = null

    @Json(name = "headline")
    override var headline: String? = null

    @Json(name = "pro_status")
    override var proStatus: String? = null

    /** Nested photo object with source URL */
    @Json(name = "photo")
    var photoObj: Photo? = null

    /**
     * Ignored by Moshi so this computed URL is not serialized beside the nested photo object; it
     * reads and writes photoObj.source instead.
     */
    @Json(ignore = true) override var photo: String?
        get() = photoObj?.source
        set(value) {
            // Creates and attaches an empty Photo when none exists, so writing a URL, or even
            // null, to a player without a photo leaves photoObj non-null.
            val photo = photoObj ?: Photo().also { photoObj = it }
            photo.source = value
        }

    /**
     * Computed on each read from the onWaivers string, so it follows later changes to that field;
     * isFreeAgent works the same way with freeAgent.
     */
    override val isOnWaivers: Boolean
        get() = FantasyDataUtils.parseBoolean(onWaivers)

    override val isFreeAgent: Boolean
        get() = FantasyDataUtils.parseBoolean(freeAgent)

    @Json(name = "no_longer_eligible_for_il")
    override var isNoLongerEligibleForIL: Boolean = false

    @Json(name = "no_longer_eligible_for_ml")
    override var isNoLongerEligibleForML: Boolean = false

    @Json(name = "owned_by_team_id")
    override var ownedByTeamId: String? = null

    @Json(name = "owned_by_team")
    override var ownedByTeam: OwnedByTeam? = null

    /**
     * Always null here; this model supplies no opponent rank, no yesterday points and no wildcard
     * lookup.
     */
    override val oppRk: String?
        get() = null

    override fun getWildcard(wildcard: String?): String? = null

    override val yesterdayPoints: String?
        get() = null

    /**
     * Returns an empty string when fullname is null.
     */
    override fun toString(): String = fullname ?: ""

    override fun setStat(key: String, value: String?) {
        // Creates stats on the first write, so the non-null assertion on the next line holds.
        if (stats == null) stats = PlayerStats()
        stats!!.setStat(key, value)
    }
}
