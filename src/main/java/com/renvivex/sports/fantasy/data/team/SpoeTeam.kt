/*
 * Models one fantasy team entry whose fields all arrive as nullable strings; the visibility and
 * pending flags become booleans only when asked, through the shared parsing helpers.
 */
package com.renvivex.sports.fantasy.data.team

import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class SpoeTeam(
    val key: String?,
    val label: String?,
    val team_name: String?,
    val order: String?,
    val league_abbr: String?,
    val service_level: String?,
    val url: String?,
    val is_promo: String?,
    val year: String?,
    val logo: String?,
    val sport: String?,
    val visible: String?,
    val league_name: String?,
    val created: String?,
    val base: String?,
    val mpid: String?,
    val args: String?,
    val type: String?,
    val win_determination: String?,
    val expired: String?,
    val scoring_type: String?,
    val team_id: String?,
    val silenced: String?,
    val name: String?,
    val commissioner: String?,
    val paid: String?,
    val record: String?,
    val is_meeting: String?
){

    fun isVisible() = FantasyDataUtils.parseBoolean(visible)

    // The key has the form "<part>:<leagueId>:..."; the league id is the second segment
    fun getLeagueIdFromKey(): String? {
        // For the key "x:123:y" this returns "123"; a key without a colon, or a null key, gives
        // null.
        return key?.split(":")?.getOrNull(1)
    }

    /**
     * Pending status is read from the is_meeting field.
     */
    fun isPending() = is_meeting.parseBoolean()
}
