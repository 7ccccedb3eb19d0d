/*
 * Bundles three optional PlayerStats values, ytd, last_3_games and career_v_opp, each null when
 * absent.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.PlayerStats

data class PitcherAdditionalStats(
    val ytd: PlayerStats? = null,
    val last_3_games: PlayerStats? = null,
    val career_v_opp: PlayerStats? = null
)
