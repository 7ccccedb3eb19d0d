/*
 * Holds only sport and league, unlike SubmitTradeBlockRequest, which also carries a payload.
 */
package com.renvivex.sports.fantasy.repository

data class TradeBlockRequest(
  val sport: String?,
  val leagueId: String?,
)
