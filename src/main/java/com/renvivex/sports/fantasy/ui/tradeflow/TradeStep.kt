/*
 * Names the trade flow's three stages: trade for, trade away and review.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

enum class TradeStep {
    TRADE_FOR,
    TRADE_AWAY,
    REVIEW_TRADE
}
