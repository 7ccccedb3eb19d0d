/*
 * Describes a section-title row in a data table. createView builds a TableSectionTitle, and
 * bindView copies the title and the auto-pick flag onto it. Any other view type is left untouched.
 * The flag defaults to false, so callers may omit it.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View

import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.TableSectionTitle

data class DataTableSectionTitleItem (
    val title: String?,
    val showAutoPickTreatment: Boolean = false
): DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? TableSectionTitle)?.let {
            it.title = title
            it.showAutoPickTreatment = showAutoPickTreatment
        }
    }

    companion object {
        fun createView(context: Context): View = TableSectionTitle(context)
    }
}
