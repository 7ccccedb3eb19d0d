/*
 * Extends DetailsAdapter with a trade header row. View type 2 is inflated as a
 * TradeDetailsHeaderViewHolder and bound here, while every other view type is created and bound by
 * the base class.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.trade.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTradeDetailsHeaderBinding
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsAdapter

class TradeDetailsAdapter : DetailsAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 2 is the header row.
        return if (2 == viewType) {
            val binding = ListItemLeagueHomeTradeDetailsHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TradeDetailsHeaderViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType and onCreateViewHolder agreeing on type 2. The header
        // receives the adapter's whole mContent rather than an item for this position.
        if (2 == getItemViewType(position)) {
            val holder = vh as TradeDetailsHeaderViewHolder
            holder.bind(this.mContent)
        } else {
            super.onBindViewHolder(vh, position)
        }
    }
}
