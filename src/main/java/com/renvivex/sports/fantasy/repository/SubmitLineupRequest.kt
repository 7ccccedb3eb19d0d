/*
 * Carries a lineup payload as a raw string; all three fields are nullable.
 */
package com.renvivex.sports.fantasy.repository

data class SubmitLineupRequest(
  val sport: String?,
  val leagueId: String?,
  val payload: String?
)
