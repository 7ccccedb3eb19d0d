/*
 * Pairs a spread value with its odds, both as display strings.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

data class SpreadViewData(
    val spread: String,
    val odds: String,
)
