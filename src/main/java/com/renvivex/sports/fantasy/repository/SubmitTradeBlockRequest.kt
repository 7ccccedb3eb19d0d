/*
 * Carries a trade-block payload string scoped to a sport and league.
 */
package com.renvivex.sports.fantasy.repository

data class SubmitTradeBlockRequest(
  val sport: String?,
  val leagueId: String?,
  val payload: String?
)
