/*
 * Lays out and binds a table row whose item views each take the full row width. createView must
 * run first: it inflates the row layout, gives every item view match-parent width and wrap-content
 * height, adds the views to the content container in list order, and returns the root with the
 * same item views. bindRow then pairs items with those views by position.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.databinding.ListItemDataTableFullWidthRowBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener

/** A data table row whose items fill the full row width.
 * It does not scroll horizontally.
 */
class DataTableFullWidthRow(items: List<DataTableItem>) : DataTableRow(items) {
    override val canScrollHorizontally: Boolean
        get() = false

    override fun bindRow(
        rowAndItemViews: RowAndItemViews,
        sport: String,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        val itemViews = rowAndItemViews.itemViews
        // Item i binds to itemViews[i], so the views must be in the same order as items and there
        // must be at least as many of them, or the lookup throws.
        items.forEachIndexed { index, dataTableItem ->
            dataTableItem.bindView(itemViews[index], sport, dataTableClickListener)
        }
    }

    companion object {
        fun createView(
            dataTableType: DataTableType,
            itemViews: List<View>,
            parent: ViewGroup
        ): RowAndItemViews {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ListItemDataTableFullWidthRowBinding.inflate(layoutInflater, parent, false)
            itemViews.forEachIndexed { _, view ->
                view.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.content.addView(view)
            }
            return RowAndItemViews(binding.root, itemViews)
        }
    }
}
