/*
 * Carries the sport and league identifiers for a scoreboard-filter query; either one may be null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class ScoreboardFiltersRequest(
  val sport: String?,
  val leagueId: String?
)
