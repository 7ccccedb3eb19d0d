/*
 * Holds one category's standing figures as nullable strings; prints its abbr, else "-".
 */
package com.renvivex.sports.fantasy.data.standings

data class Category(
  val abbr: String? = null,
  val roto_points: String? = null,
  val value: String? = null,
  val diff: String? = null,
  val rank: String? = null
) {
  override fun toString(): String {
    return abbr ?: "-"
  }
}
