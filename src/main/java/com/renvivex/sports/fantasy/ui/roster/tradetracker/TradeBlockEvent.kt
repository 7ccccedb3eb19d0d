/*
 * Outcomes of a trade block save: saved, or an error carrying a message.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

sealed class TradeBlockEvent {
    data object Saved : TradeBlockEvent()
    data class Error(val message: String) : TradeBlockEvent()
}
