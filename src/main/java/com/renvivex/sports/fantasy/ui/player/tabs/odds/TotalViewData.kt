/*
 * Pairs a formatted over/under total with its odds, both display strings.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

data class TotalViewData(
    val total: String,
    val odds: String,
)
