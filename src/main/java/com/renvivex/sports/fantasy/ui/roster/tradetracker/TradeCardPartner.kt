/*
 * Pairs a partner team's id, name and logo with two TradeCardItem lists, tradingFor and
 * tradingAway.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

data class TradeCardPartner(
    val offerDirection: String,
    val teamId: String,
    val teamName: String,
    val teamLogo: String,
    val tradingFor: List<TradeCardItem>,
    val tradingAway: List<TradeCardItem>
)
