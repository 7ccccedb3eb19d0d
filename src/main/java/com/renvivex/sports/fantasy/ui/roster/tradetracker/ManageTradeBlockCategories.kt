/*
 * Pairs one trade block category with its display label and whether it is selected.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

data class ManageTradeBlockCategories(
    val category: String,
    val label: String,
    val selected : Boolean
)
