/*
 * Binds a divider row; when showEmptyRow is true the line is made INVISIBLE, so the row keeps its
 * height as a blank gap instead of collapsing.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ViewDividerBinding

class TradeDividerViewHolder(val binding: ViewDividerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(showEmptyRow: Boolean) {
        binding.root.visibility = if (showEmptyRow) View.INVISIBLE else View.VISIBLE
    }
}
