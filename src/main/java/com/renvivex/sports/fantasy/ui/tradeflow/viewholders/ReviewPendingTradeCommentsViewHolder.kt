/*
 * Binds a read-only comment row in the trade review list: a fixed localized title is placed above
 * the comment text taken from the item, with no listeners or state kept between binds.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemTitleWithContentBinding
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem

class ReviewPendingTradeCommentsViewHolder(val binding: ListItemTitleWithContentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TradeViewItem.ReviewPendingTradeComment) {

        binding.title.text = binding.root.context.getString(R.string.trade_review_comment_title)
        binding.content.text = item.comment

    }
}
