/*
 * Groups opponent, game and percentstarted strings with nested stats, starts and opposing-pitcher
 * data; every field defaults to null.
 */
package com.renvivex.sports.fantasy.data.profile

data class PitcherAdditionalData(
    val percentstarted: String? = null,
    val opp_team: String? = null,
    val home_game: String? = null,
    val gametime: String? = null,
    val stats: PitcherAdditionalStats? = null,
    val starts: List<PitcherAdditionalStarts>? = null,
    val opp_pitcher: PitcherOppData? = null

)
