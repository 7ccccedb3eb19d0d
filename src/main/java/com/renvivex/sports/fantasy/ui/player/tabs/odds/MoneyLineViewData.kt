/*
 * Holds a single money-line odds value as display text.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

data class MoneyLineViewData(
    val odds: String,
)
