/*
 * Groups teams under an optional id; teams default to an empty list.
 */
package com.renvivex.sports.fantasy.data.standings

data class Division(
  val id: String? = null,
  val teams: List<Team> = emptyList()
)
