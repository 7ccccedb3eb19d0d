/*
 * Shows one filter section's options as a list of radio-style rows, with updates diffed by a
 * ListAdapter. setItems wraps each FilterItem with a selected flag, and onBindViewHolder shows
 * that flag and reports row clicks back through onItemSelected.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemSegmentedFilterOptionBinding

internal class FilterSectionAdapter(
    val context: Context,
    val onItemSelected: (Int, FilterItem) -> Unit
) : ListAdapter<FilterSectionAdapter.FilterItemInfo, FilterSectionAdapter.FilterItemViewHolder>(
    filterSectionDiffUtil
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val binding = ListItemSegmentedFilterOptionBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return FilterItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            title.setText(item.item.label)
            radioButton.isChecked = item.selected
            root.setOnClickListener {
                // Passes the position captured when this row was bound, together with the row's
                // FilterItem.
                onItemSelected(position, item.item)
            }
        }
    }

    fun setItems(
        sectionIndex: Int,
        items: List<FilterItem>,
        selectedSectionIndex: Int,
        selectedItemIndex: Int
    ) {
        // A row is marked selected only when this section is the selected one and its index
        // matches. For example, sectionIndex 1 with selection (1, 2) checks only the third row,
        // while selection (0, 2) checks none.
        submitList(items.mapIndexed { index, item ->
            FilterItemInfo(
                item,
                (sectionIndex == selectedSectionIndex && index == selectedItemIndex)
            )
        })
    }

    /**
     * Data class equality includes the selected flag.
     */
    data class FilterItemInfo(
        val item: FilterItem,
        val selected: Boolean
    )

    inner class FilterItemViewHolder(
        val binding: ListItemSegmentedFilterOptionBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
