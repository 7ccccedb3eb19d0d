/*
 * One power ranking entry for a team; every field is an optional string that defaults to null.
 */
package com.renvivex.sports.fantasy.ui.league

data class PowerRanking(
    val movement: String? = null,
    val last_week: String? = null,
    val team_id: String? = null,
    val rank: String? = null,
    val analysis: String? = null,
)
