/*
 * Puts a header label onto a DataListCellHeader built by createView and skips any other view type.
 * The display options still count in the data class's equals and hashCode, but bindView reads only
 * the label.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.DataListDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.DataListCellHeader

data class DataTableDataListHeaderItem(val label: String?,
                                       val displayOptions: DataListDisplayOptions)
    : DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? DataListCellHeader)?.apply {
            this.label = this@DataTableDataListHeaderItem.label
        }
    }

    companion object {
        fun createView(context: Context): View {
            return DataListCellHeader(context)
        }
    }
}
