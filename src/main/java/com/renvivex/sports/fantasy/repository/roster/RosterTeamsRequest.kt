/*
 * Carries the sport and league identifiers for a team-list query; either one may be null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterTeamsRequest(
  val sport: String?,
  val leagueId: String?
)
