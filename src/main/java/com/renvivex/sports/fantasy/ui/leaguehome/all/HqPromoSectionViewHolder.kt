package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.HqPromoSection
import com.renvivex.sports.fantasy.databinding.ListItemSectionHqPromoBinding

/**
 * The HQ promo card of the older league home. The section carries no data, so the card shows its
 * layout's own promo image and binding changes nothing.
 */
class HqPromoSectionViewHolder internal constructor(private val binding: ListItemSectionHqPromoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(section: HqPromoSection?) {
    }
}
