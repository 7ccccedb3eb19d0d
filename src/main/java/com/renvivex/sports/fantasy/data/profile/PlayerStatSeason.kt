/*
 * Pairs a season label with that season's PlayerStats, both nullable and defaulting to null.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.PlayerStats

data class PlayerStatSeason(
        val season: String? = null,
        val stats: PlayerStats? = null
)
