/*
 * Pairs one position with its display label and whether it is selected.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

data class ManageTradeBlockPosition(
    val position: String,
    val label: String,
    val selected : Boolean,
)
