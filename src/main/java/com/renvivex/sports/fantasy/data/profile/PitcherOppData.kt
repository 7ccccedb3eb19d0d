/*
 * Identifies a player by id, name fields, pro_team and position, optionally carrying nested
 * PitcherAdditionalStats.
 */
package com.renvivex.sports.fantasy.data.profile

data class PitcherOppData(
    val id: String? = null,
    val fullname: String? = null,
    val lastname: String? = null,
    val pro_team: String? = null,
    val firstname: String? = null,
    val position: String? = null,
    val stats: PitcherAdditionalStats? = null
)
