/*
 * Groups optional PlayerStats sets plus per-season entries, all null by default.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.squareup.moshi.Json

data class CareerStats(val projections: PlayerStats? = null,
                       @Json(name = "3yr") val threeYear: PlayerStats? = null,
                       val career: PlayerStats? = null,
                       val years: List<PlayerStatSeason>? = null)
