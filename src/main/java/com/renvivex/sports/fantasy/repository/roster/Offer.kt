/*
 * Pairs a nullable TradeTeam with nullable trading_away and trading_for Trade values.
 */
package com.renvivex.sports.fantasy.repository.roster

data class Offer(
    val team: TradeTeam?,
    val trading_away: Trade?,
    val trading_for: Trade?
)
