/*
 * Represents a divider in a data table header as a single shared object that creates a
 * TableHeaderDivider view.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.TableHeaderDivider

data object DataTableHeaderDividerItem : DataTableItem() {

    /**
     * Each call builds a new view, and because the object holds no per-row data, one instance
     * serves every divider.
     */
    fun createView(context: Context): View = TableHeaderDivider(context)

    // DataTableHeaderDividerItem is stateless, so we can leave this empty.
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? TableHeaderDivider)?.run {
        }
    }
}
