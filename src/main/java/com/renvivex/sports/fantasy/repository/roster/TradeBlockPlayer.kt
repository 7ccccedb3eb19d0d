/*
 * Carries one player's trade-block data as nullable values, all strings except icons, the only
 * structured field.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.common.Icons

/**
 * No field has a default, so every value, even null, must be supplied at construction.
 */
data class TradeBlockPlayer(
    val firstname: String?,
    val eligible_for_offense_and_defense: String?,
    val position: String?,
    val icons: Icons?,
    val lastname: String?,
    val pro_status: String?,
    val profile_url: String?,
    val fullname: String?,
    val id: String?,
    val profile_link: String?,
    val pro_team: String?,
    val eligible_positions_display: String?,
    val eligible_positions: String?,
    val photo: String?,
    val team_id: String?,
    val injury_status: String?
)
