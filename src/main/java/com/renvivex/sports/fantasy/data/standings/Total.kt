/*
 * Holds standings totals (behind, roto points, diff, rank, points) as nullable strings.
 */
package com.renvivex.sports.fantasy.data.standings

data class Total(
        val behind: String? = null,
        val roto_points: String? = null,
        val diff: String? = null,
        val rank: String? = null,
        val points: String? = null
)
