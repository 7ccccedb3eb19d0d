/*
 * Holds one pro team's raw fields from an API response; every field is a nullable String that
 * defaults to null.
 */
package com.renvivex.sports.fantasy.repository.proteams

/**
 * Colors and flag-like fields such as flip_primary_and_secondary_color stay Strings, so no
 * conversion happens here.
 */
data class ProTeamApiModel(
    val conf: String? = null,
    val medium_name: String? = null,
    val nickname: String? = null,
    val name: String? = null,
    val abbr: String? = null,
    val primary_color: String? = null,
    val flip_primary_and_secondary_color: String? = null,
    val short_name: String? = null,
    val id: String? = null,
    val add_overlay_on_background: String? = null,
    val secondary_color: String? = null,
    val bargraph_color: String? = null,
    val seo_name: String? = null
)
