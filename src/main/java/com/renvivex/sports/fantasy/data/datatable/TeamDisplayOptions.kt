/*
 * Typed team display choices: an optional name key and Boolean flags defaulting to false.
 */
package com.renvivex.sports.fantasy.data.datatable

data class TeamDisplayOptions(
    val nameKey: String? = null,
    val showLogo: Boolean = false,
    val showByeWeek: Boolean = false,
    val showRank: Boolean = false,
    val showRpw: Boolean = false,
)
