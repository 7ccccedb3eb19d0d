/*
 * Holds one team's power-ranking entry: current and last-week rank, movement and analysis, all
 * optional.
 */
package com.renvivex.sports.fantasy.data.league

data class PowerRanking(val movement: String? = null,
                        val last_week: String? = null,
                        val team_id: String? = null,
                        val rank: String? = null,
                        val analysis: String? = null)
