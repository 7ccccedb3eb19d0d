/*
 * Binds the transaction limits header row. bind sets only the title, from a fixed string resource,
 * and reads no item data.
 */
package com.renvivex.sports.fantasy.ui.adddrop.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderWithSubtitleBinding

class TransactionCardTitleWithSubtitleViewHolder(val binding: ListItemSectionHeaderWithSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.title.setText(binding.root.context.getString(R.string.add_drop_title_transaction_limits))
    }
}
