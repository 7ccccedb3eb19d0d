/*
 * Fills up to three value slots of a DataListCell, built by createView, from the values list;
 * other view types are skipped.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.DataListDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.DataListCell

data class DataTableDataListItem(val values: List<String?>,
                                 val displayOptions: DataListDisplayOptions)
    : DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? DataListCell)?.apply {
            // Each slot shows only if the list reaches it, so two values show slots 1 and 2 and
            // hide slot 3, and entries past the third are ignored.
            val size = values.size
            showValue1 = size > 0
            showValue2 = size > 1
            showValue3 = size > 2
            // Missing values are shown as an em dash
            if (size > 0) {
                // A null entry still shows its slot; hidden slots keep whatever value they held
                // before.
                value1 = values[0] ?: "—"
            }
            if (size > 1) {
                value2 = values[1] ?: "—"
            }
            if (size > 2) {
                value3 = values[2] ?: "—"
            }
        }
    }

    companion object {
        fun createView(context: Context): View {
            return DataListCell(context)
        }
    }
}
