/*
 * Binds a header label and its alignment onto a DataCellHeader that the companion createView
 * builds; a view of any other type is silently skipped by the safe cast.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.DataCellDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.DataCellHeader

data class DataTableDataCellHeaderItem(val label: String?,
                                       val displayOptions: DataCellDisplayOptions)
    : DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? DataCellHeader)?.apply {
            labelAlignment = displayOptions.alignment
            // The qualified this picks the item's label, since inside apply a bare label names the
            // view's own property.
            this.label = this@DataTableDataCellHeaderItem.label
        }
    }

    companion object {
        fun createView(context: Context): View {
            return DataCellHeader(context)
        }
    }
}
