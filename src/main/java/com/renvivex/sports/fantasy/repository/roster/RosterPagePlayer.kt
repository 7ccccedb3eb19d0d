/*
 * Holds one roster player's data as a data class whose every property has a default, so an
 * instance can be built from any subset of values, or none.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.common.Icons

/**
 * Every property except icons and wildcards is a nullable String, so callers must null-check and
 * parse values themselves. wildcards defaults to an empty list but may still be null. is_locked is
 * the only var, so it alone can change after construction, and changing it alters equals and
 * hashCode.
 */
data class RosterPagePlayer(
    val position: String? = null,
    val icons: Icons? = null,
    val pro_status: String? = null,
    val home_game: String? = null,
    val on_waivers: String? = null,
    val on_waivers_until: String? = null,
    val ytd_points: String? = null,
    val profile_link: String? = null,
    val percentstarted: String? = null,
    val photo: String? = null,
    val bye_week: String? = null,
    val pro_team: String? = null,
    val eligible_for_offense_and_defense: String? = null,
    val opponent: String? = null,
    val gametime: String? = null,
    val headline: String? = null,
    val elias_id: String? = null,
    val age: String? = null,
    val id: String? = null,
    val percentowned: String? = null,
    val update_type: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val profile_url: String? = null,
    val jersey: String? = null,
    val eligible: String? = null,
    var is_locked: String? = null,
    val fullname: String? = null,
    val is_keeper: String? = null,
    val opponent_team: String? = null,
    val owned_by_team_id: String? = null,
    val injury_status: String? = null,
    val wildcards: List<Wildcard>? = emptyList(),
    val bats: String? = null,
    val throws: String? = null,
    val last_drafted: String? = null,
)
