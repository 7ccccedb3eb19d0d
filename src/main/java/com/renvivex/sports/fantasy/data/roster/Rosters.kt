/*
 * Kotlin data class for a roster payload, with every field optional or defaulted.
 */
package com.renvivex.sports.fantasy.data.roster

data class Rosters(val point:String? = null, val period:String? = null,
                          val teams: List<Team> = emptyList<Team>(), val show_lineup_optimizer: String? = "0")
