/*
 * Binds one filter row of the add/drop list: it shows the item's subtitle, loads the filter
 * sections and menu width into the filter view, forwards each selection to the adapter callbacks,
 * then applies the item's stored selection.
 */
package com.renvivex.sports.fantasy.ui.adddrop.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.databinding.ListItemAddDropFilterSectionBinding
import com.renvivex.sports.fantasy.ui.adddrop.AddDropAdapterCallbacks
import com.renvivex.sports.fantasy.ui.adddrop.AddDropViewItem

class FilterSectionViewHolder(
    val binding: ListItemAddDropFilterSectionBinding,
    val callbacks: AddDropAdapterCallbacks
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AddDropViewItem.AddDropViewFilter) {
        binding.header.subtitle = item.subtitle

        binding.viewsFilter.run {
            sections = item.data.filterSections
            menuWidth = item.data.menuWidth
            setOnItemSelected { sectionIndex, itemIndex, filterItem ->
                callbacks.onViewFilterChanged(sectionIndex, itemIndex, filterItem)
            }
            // Sections are assigned first so that the stored section and item indices refer to the
            // list just set.
            select(item.data.selectedSectionIndex, item.data.selectedItemIndex, false)
        }
    }
}
