/*
 * Pairs a trade block category's abbreviation with its full name.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

data class TradeBlockCategory(
        val abbrev: String,
        val name: String
)
