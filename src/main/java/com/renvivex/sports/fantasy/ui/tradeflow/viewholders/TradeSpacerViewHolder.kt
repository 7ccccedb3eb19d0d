package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ViewListSpacerTransparentBinding

/**
 * A transparent gap between sections; it binds nothing.
 */
class TradeSpacerViewHolder(val binding: ViewListSpacerTransparentBinding) : RecyclerView.ViewHolder(binding.root)
