/*
 * Binds filter items into rows of a popup menu list, marks the row at selectedIndex as activated,
 * and reports taps with the row's position and item. The selected index is fixed when the adapter
 * is constructed, so showing a different highlight needs a new adapter.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemFilterPopupMenuBinding

internal class ListPopupWindowAdapter(
    val context: Context,
    val items: List<FilterItem>,
    val selectedIndex: Int,
    val onItemSelected: (Int, FilterItem) -> Unit
) : RecyclerView.Adapter<ListPopupWindowAdapter.FilterItemViewHolder>() {

    inner class FilterItemViewHolder(val binding: ListItemFilterPopupMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the row itself.
         */
        val binding = ListItemFilterPopupMenuBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return FilterItemViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        holder.binding.apply {
            val item = items.getOrNull(position)
            label.text = item?.label ?: ""
            // This is set on every bind so a recycled row does not keep an earlier row's activated
            // state.
            container.isActivated = selectedIndex == position

            // The listener captures this row's position and item at bind time.
            if (item != null) root.setOnClickListener { onItemSelected(position, item) }
        }
    }
}
