/*
 * Fills a ValueCell made by createView with the item's value plus alignment, optional label,
 * colour and decoration taken from the display options. Views of any other type are ignored.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.ValueCellDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.ValueCell

data class DataTableValueCellItem(val value: String?, val displayOptions: ValueCellDisplayOptions) : DataTableItem() {
    override fun bindView(
        view: View,
        sport: String?,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        (view as? ValueCell)?.let {
            it.valueAlignment = displayOptions.alignment
            // The label is visible exactly when the options carry a non-null label, so showLabel
            // and label always agree.
            it.showLabel = displayOptions.label != null
            it.label = displayOptions.label
            it.value = value
            it.valueColor = displayOptions.valueColor
            it.valueDecoration = displayOptions.valueDecoration
        }
    }
    companion object {
        fun createView(context: Context): View {
            return ValueCell(context)
        }
    }
}
