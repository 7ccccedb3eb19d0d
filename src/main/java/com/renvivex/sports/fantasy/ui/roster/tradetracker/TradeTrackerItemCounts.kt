/*
 * Pairs a nullable pending count with a nullable trade block count.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

data class TradeTrackerItemCounts(
    val pending: Int?,
    val tradeBlock: Int?
)
