/*
 * Holds rank, points, roto points, behind and diff as strings, plus per-category entries.
 */
package com.renvivex.sports.fantasy.data.standings

data class PossessionInfo(
  val behind: String? = null,
  val roto_points: String? = null,
  val diff: String? = null,
  val categories: List<Category> = emptyList(),
  val rank: String? = null,
  val points: String? = null
)
