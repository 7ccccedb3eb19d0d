/*
 * Binds a draft section header by copying the item's title into the header text; it keeps no state
 * or listeners.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderBinding
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem

class TradeDraftHeaderViewHolder(val binding: ListItemSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind( tradeItem: TradeViewItem.TradeDraftHeader) {
        binding.title.text = tradeItem.title
    }
}
