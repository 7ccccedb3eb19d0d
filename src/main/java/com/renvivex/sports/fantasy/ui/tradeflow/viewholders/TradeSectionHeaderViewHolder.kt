/*
 * Binds a trade section header: it sets the title and, when showEmptyRow is true, hides the row
 * with INVISIBLE so the row still takes up its space in the list.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemTradeSectionHeaderBinding
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem

class TradeSectionHeaderViewHolder(val binding: ListItemTradeSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TradeViewItem.TradeSectionHeader, showEmptyRow: Boolean) {

        binding.root.visibility = if (showEmptyRow) View.INVISIBLE else View.VISIBLE
        // The title is set even while the row is hidden, so the row is ready when it becomes
        // visible again.
        binding.sectionTitle.text = item.title

    }
}
