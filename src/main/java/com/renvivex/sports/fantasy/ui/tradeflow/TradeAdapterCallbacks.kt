/*
 * Declares the events that trade list rows report back to their host. Every method has an empty
 * default body, so an implementer overrides only the ones it needs.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.view.filters.FilterItem

interface TradeAdapterCallbacks {
    fun onPlayerClicked(playerRow: TradeViewItem.TradePlayerRow) {}

    fun onPlayerSelected(playerRow: TradeViewItem.TradePlayerRow) {}

    fun onDraftItemSelected(draftItem: TradeViewItem.TradeDraftItem) {}

    fun onCommentTextChanged(newText: String?) {}

    fun onTeamFilterChanged(position: Int, filterItem: FilterItem) {}

    fun onViewFilterChanged(sectionIndex: Int, itemIndex: Int, filterItem: FilterItem) {}
}
