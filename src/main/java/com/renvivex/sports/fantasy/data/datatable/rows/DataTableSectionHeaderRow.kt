/*
 * Builds and binds section header rows for a data table. The companion's createView inflates the
 * row layout, adds each supplied item view to its single container in list order, and returns the
 * row with those same views. Later, bindRow pairs items with item views by index, so both lists
 * must keep the same order.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.databinding.ListItemDataTableSectionHeaderRowBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener

/**
 * A [DataTableRow] for section headers whose items are placed in a single container
 * and which never scrolls horizontally.
 */
class DataTableSectionHeaderRow(
    items: List<DataTableItem>,
) : DataTableRow(items) {

    override fun bindRow(
        rowAndItemViews: RowAndItemViews,
        sport: String,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        val itemViews = rowAndItemViews.itemViews

        @Suppress("KotlinConstantConditions")
        for (i in items.indices) {
            // If there are more items than item views, this lookup throws
            // IndexOutOfBoundsException.
            items[i].bindView(itemViews[i], sport, dataTableClickListener)
        }
    }

    override val canScrollHorizontally: Boolean
        get() = false

    companion object {
        fun createView(itemViews: List<View>, parent: ViewGroup): RowAndItemViews {
            // Passing false inflates against the parent's layout params without attaching the root
            // to it.
            val binding = ListItemDataTableSectionHeaderRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemViews.forEach(binding.container::addView)

            return RowAndItemViews(
                row = binding.root,
                itemViews = itemViews
            )
        }
    }
}
