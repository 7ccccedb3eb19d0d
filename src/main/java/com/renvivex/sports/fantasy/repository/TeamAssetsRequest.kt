/*
 * Names one team in a sport and league, with contexts as one nullable string.
 */
package com.renvivex.sports.fantasy.repository

data class TeamAssetsRequest(
  val sport: String?,
  val leagueId: String?,
  val teamId: String?,
  val contexts: String?
)
