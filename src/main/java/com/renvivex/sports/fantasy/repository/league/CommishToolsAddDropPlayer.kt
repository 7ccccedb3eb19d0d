/*
 * Holds one player's record as plain values, all nullable and without defaults, so every
 * constructor call must pass each one and readers must null-check each one.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.common.Icons

/**
 * Flags such as free_agent, on_waivers and in_player_pool, and age and id, are typed as String
 * rather than Boolean or Int, so callers compare text; eligible_positions may also contain null
 * entries.
 */
data class CommishToolsAddDropPlayer(
    val icons: Icons?,
    val pro_status: String?,
    val fullname: String?,
    val eligible_positions: List<String?>?,
    val profile_url: String?,
    val profile_link: String?,
    val elias_id: String?,
    val eligible_positions_display: String?,
    val photo_url: String?,
    val photo: String?,
    val position: String?,
    val in_player_pool: String?,
    val on_waivers: String?,
    val id: String?,
    val firstname: String?,
    val age: String?,
    val jersey: String?,
    val eligible_for_offense_and_defense: String?,
    val lastname: String?,
    val pro_team: String?,
    val free_agent: String?,
    val on_waivers_until: String?,
    val fantasy_team_name: String?,
    val owned_by_team_id: String?,
    val injury_status: String?
)
