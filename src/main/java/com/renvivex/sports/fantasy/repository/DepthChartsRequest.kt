/*
 * Pairs a nullable sport with a nullable positions string for depth-chart lookups.
 */
package com.renvivex.sports.fantasy.repository

data class DepthChartsRequest(
    val sport: String?,
    val positions: String?
)
