/*
 * Selects time frames by sport and league; period is null unless given.
 */
package com.renvivex.sports.fantasy.repository

data class StatsTimeFramesRequest(
  val sport: String?,
  val leagueId: String?,
  val period: String? = null,
)
