/*
 * Models each row of a trade screen list as one sealed type, so a when over TradeViewItem can
 * cover every row kind. Rows carry only display data, and isVisible lets a row stay in the list
 * while being hidden.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer

/**
 * isVisible defaults to true, so the rows built without a visible argument, such as draft headers,
 * draft items, comments and the spacer, are always visible.
 */
sealed class TradeViewItem(val isVisible: Boolean = true) {
    /**
     * visible is passed up as isVisible, so each row's two flags always match.
     */
    data class TradeSectionHeader(val title: String?, val visible: Boolean = true) : TradeViewItem(visible)
    data class TradePlayerRow(
        val rosterPlayer: RosterTablePlayer,
        val isDaily: Boolean,
        val showNextGame: Boolean,
        val reviewTradeSectionType: ReviewTradeSectionType? = null,
        val visible: Boolean = true
    ) : TradeViewItem(visible)

    data class TradeDraftRow(
        val title: String?,
        val subtitle: String?,
        val pickId: String?,
        val reviewTradeSectionType: ReviewTradeSectionType? = null,
        val visible: Boolean = true
    ) : TradeViewItem(visible)

    data class TradeDraftHeader(val title: String?) : TradeViewItem()

    data class TradeDraftItem(
        val year: String?,
        val round: String?,
        val number: String?,
        val pickId: String?,
        val subtitle: String?,
        val isSelected: Boolean
    ) : TradeViewItem()

    data class TradeDivider(val visible: Boolean = true) : TradeViewItem(visible)
    /**
     * Singletons with no data, so every TradeComment row equals every other.
     */
    object TradeComment : TradeViewItem()
    object TradeSpacer : TradeViewItem()
    data class ReviewPendingTradeComment(val comment: String? = null) : TradeViewItem()

    /**
     * The filter row of a trade step. It is bound by FilterSectionViewHolder on its own and is not
     * one of the list rows above.
     */
    data class TradeFilterSection(
        val tradeStep: TradeStep,
        val teamFilter: TeamFilterViewData?,
        val showViewFilter: Boolean,
        val viewFilter: ViewFilterViewData
    )
}
