/*
 * Copies a column header's label and its alignment from the value-cell display options onto a
 * ValueCellHeader made by createView. Any other view type is left untouched.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.ValueCellDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.ValueCellHeader

data class DataTableValueCellHeaderItem(val label: String?, val displayOptions: ValueCellDisplayOptions) : DataTableItem() {
    override fun bindView(
        view: View,
        sport: String?,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        (view as? ValueCellHeader)?.let {
            it.labelAlignment = displayOptions.alignment
            it.label = label
        }
    }
    companion object {
        /**
         * bindView acts only on the ValueCellHeader type built here.
         */
        fun createView(context: Context): View {
            return ValueCellHeader(context)
        }
    }
}
