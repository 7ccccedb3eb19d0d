/*
 * Pairs an abbrev with its label; both are required and neither can be null.
 */
package com.renvivex.sports.fantasy.data.tradeblock

data class TradeBlockPosition(
    val abbrev: String,
    val label: String
)
