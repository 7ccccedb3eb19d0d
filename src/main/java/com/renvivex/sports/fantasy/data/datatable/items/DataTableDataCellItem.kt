/*
 * Copies one value and its display options onto a DataCell built by createView; bindView does
 * nothing when handed any other view type.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.DataCellDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.DataCell

data class DataTableDataCellItem(val value: String?,
                                 val displayOptions: DataCellDisplayOptions)
    : DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? DataCell)?.apply {
            valueAlignment = displayOptions.alignment
            showBackground = displayOptions.showBackground
            // A null label in the options turns showLabel off, while any non-null label, even an
            // empty one, turns it on.
            showLabel = displayOptions.label != null
            label = displayOptions.label
            // The qualified this reads the item's value rather than the view's value property that
            // apply brings into scope.
            this.value = this@DataTableDataCellItem.value
            valueColor = displayOptions.valueColor
        }
    }

    companion object {
        fun createView(context: Context): View {
            return DataCell(context)
        }
    }
}
