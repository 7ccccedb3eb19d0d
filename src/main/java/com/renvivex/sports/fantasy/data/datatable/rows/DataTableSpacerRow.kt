/*
 * Supplies a row whose view comes from a spacer layout and whose binding does nothing; the factory
 * calls createView for the spacer signature.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.view.LayoutInflater
import android.view.ViewGroup

import com.renvivex.sports.fantasy.databinding.ListItemDataTableSpacerRowBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener

/**
 * An empty row without items that does not scroll horizontally.
 */
class DataTableSpacerRow : DataTableRow(emptyList()) {

    companion object {
        /**
         * The layout is inflated with attachToRoot false, leaving the caller to attach it. Item
         * views are always empty, whatever the signature holds.
         */
        fun createView(parent: ViewGroup): RowAndItemViews {
            val binding = ListItemDataTableSpacerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return RowAndItemViews(
                row = binding.root,
                itemViews = emptyList()
            )
        }
    }

    override val canScrollHorizontally: Boolean
        get() = false

    /**
     * There are no items or data to bind.
     */
    override fun bindRow(rowAndItemViews: RowAndItemViews, sport: String, dataTableClickListener: StructuredDataTableClickListener?) {

    }

}
