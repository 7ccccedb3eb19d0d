/*
 * Pairs opponent team and home_game text with the opposing starter's data.
 */
package com.renvivex.sports.fantasy.data.profile

data class PitcherAdditionalStarts(
    val opp_team: String? = null,
    val opp_starter: PitcherOppData? = null,
    val home_game: String? = null
)
