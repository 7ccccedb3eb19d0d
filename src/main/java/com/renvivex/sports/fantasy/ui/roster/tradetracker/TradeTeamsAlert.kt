package com.renvivex.sports.fantasy.ui.roster.tradetracker

/**
 * The alert the trade tracker shows in place of proposing a trade.
 */
data class TradeTeamsAlert(
    val message: String,
    val title: String
)
