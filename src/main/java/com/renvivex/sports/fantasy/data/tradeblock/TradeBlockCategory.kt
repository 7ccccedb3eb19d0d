/*
 * Pairs a trade-block category's abbreviation with its name, both required and non-null.
 */
package com.renvivex.sports.fantasy.data.tradeblock

data class TradeBlockCategory(
    val abbrev: String,
    val name: String
)
