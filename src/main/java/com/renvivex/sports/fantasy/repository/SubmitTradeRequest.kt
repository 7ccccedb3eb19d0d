/*
 * Carries a trade payload string; sport, league and payload may be null.
 */
package com.renvivex.sports.fantasy.repository

data class SubmitTradeRequest(
  val sport: String?,
  val leagueId: String?,
  val payload: String?
)
