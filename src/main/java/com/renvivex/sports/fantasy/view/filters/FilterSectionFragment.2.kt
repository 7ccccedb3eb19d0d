package com.renvivex.sports.fantasy.view.filters

import androidx.recyclerview.widget.DiffUtil

private val filterSectionDiffUtil = object : DiffUtil.ItemCallback<FilterSectionAdapter.FilterItemInfo>() {
    override fun areItemsTheSame(oldItem: FilterSectionAdapter.FilterItemInfo, newItem: FilterSectionAdapter.FilterItemInfo) =
        oldItem.item == newItem.item
    // Rows match by item; only a change in the selected flag counts as changed content.
    override fun areContentsTheSame(oldItem: FilterSectionAdapter.FilterItemInfo, newItem: FilterSectionAdapter.FilterItemInfo) =
        oldItem.selected == newItem.selected
}
