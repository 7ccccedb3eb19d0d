/*
 * Holds one roster entry as a nested player, stat and opponent lists, and nullable text fields,
 * each defaulting to null or an empty list.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.common.Opponent

data class RosterPlayer(
    val player: RosterPagePlayer? = null,
    val stats: List<RosterPlayerStat>? = emptyList(),
    val opponents: List<Opponent>? = emptyList(),
    val roster_pos: String? = null,
    val roster_pos_label: String? = null,
    val roster_status: String? = null,
    val in_lineup: String? = null,
    val in_lineup_text: String? = null,
    val projected_points: String? = null,
    val starting_today: String? = null,
    val num_starts: String? = null,
    val no_longer_eligible_for_il: String? = null,
    val no_longer_eligible_for_ml: String? = null,
    val eligible_positions_display: String? = null,
    val key: String? = null,
){
    /**
     * Splits the player's eligible text on commas, so "C,1B" gives ["C", "1B"]; a null player or
     * eligible gives an empty list.
     */
    fun getPlayerEligiblePositions(): List<String>{
        return player?.eligible?.split(",") ?: emptyList()
    }
}
