/*
 * Pairs an optional trade comment with its trade context.
 */
package com.renvivex.sports.fantasy.ui.trade

data class TradeData(
        var comment: String? = null,
        var tradeContext: TradeContext? = null
)
