/*
 * Enumerates the three kinds a TradeCardItem can be: IN, OUT or TRADE.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

enum class TradeCardItemType {
    IN,
    OUT,
    TRADE
}
