/*
 * Sets up one filter row in the trade flow list for the current trade step. It decides which of
 * the header, team filter and views filter are shown, and what the header says. In the pick-a-team
 * step, a team filter becomes either a fixed header label or a selector whose choices go to
 * TradeAdapterCallbacks.onTeamFilterChanged. After that, in every step, the views filter gets its
 * sections, width, callback and selection, so rebinding a recycled holder overwrites everything
 * the previous row set.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemTradeFilterSectionBinding
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAdapterCallbacks
import com.renvivex.sports.fantasy.ui.tradeflow.TradeStep
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem

class FilterSectionViewHolder(val binding: ListItemTradeFilterSectionBinding, val callbacks: TradeAdapterCallbacks): RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TradeViewItem.TradeFilterSection) {
        binding.apply {
            val context = root.context
            when (item.tradeStep) {
                TradeStep.TRADE_FOR -> {
                    val filter = item.teamFilter
                    if (filter != null) {
                        // With showAsLabel the selection is fixed, so the selected item's label
                        // becomes the header title instead of showing a selector.
                        if (filter.showAsLabel) {
                            teamFilter.visibility = View.GONE
                            header.visibility = View.VISIBLE
                            viewsFilter.visibility = View.VISIBLE
                            val filterItem = filter.filterItems[filter.selectedFilterIndex]
                            header.title = filterItem.label
                        } else {
                            header.visibility = View.GONE
                            viewsFilter.visibility = View.VISIBLE
                            teamFilter.visibility = View.VISIBLE
                            teamFilter.apply {
                                items = filter.filterItems
                                // The listener is replaced on every bind, so a recycled holder
                                // reports changes for the item it now shows.
                                onItemSelected = { position, filterItem ->
                                    callbacks.onTeamFilterChanged(position, filterItem)
                                }
                                // Fall back to the first item when the stored index is out of range
                                val selectedIndex =
                                    if (filter.selectedFilterIndex >= 0 && filter.selectedFilterIndex < filter.filterItems.size) filter.selectedFilterIndex else 0
                                // For example, selectedFilterIndex 5 with three filter items, or
                                // -1, selects index 0.
                                selectItemAtIndex(selectedIndex, false)
                            }
                        }
                    } else {
                        // With no team filter, this step shows none of the three views.
                        header.visibility = View.GONE
                        viewsFilter.visibility = View.GONE
                        teamFilter.visibility = View.GONE
                    }
                }

                TradeStep.TRADE_AWAY -> {
                    // The team selector is hidden and the header gets a fixed string resource as
                    // its title.
                    header.visibility = View.VISIBLE
                    teamFilter.visibility = View.GONE
                    viewsFilter.visibility = View.VISIBLE
                    header.title = context.getString(R.string.trade_away_my_team)
                }
                TradeStep.REVIEW_TRADE -> {
                    header.visibility = View.VISIBLE
                    teamFilter.visibility = View.GONE
                    // In review, the views filter is shown only if the item asks for it.
                    viewsFilter.visibility = if (item.showViewFilter) View.VISIBLE else View.GONE
                    header.title = context.getString(R.string.trade_review_trade_proposal)
                }
            }

            // These are set in every step, even when viewsFilter was just hidden, so the widget's
            // data always matches this item.
            viewsFilter.sections = item.viewFilter.filterSections
            viewsFilter.menuWidth = item.viewFilter.menuWidth
            viewsFilter.onItemSelected = { sectionPosition, itemPosition, filterItem ->
                callbacks.onViewFilterChanged(sectionPosition, itemPosition, filterItem)
            }

            // Selection is applied after the sections are set so the indices point into the sections just
            // set.
            viewsFilter.select(item.viewFilter.selectedSectionIndex, item.viewFilter.selectedItemIndex, false)
        }
    }
}
