/*
 * Describes a table-title row. bindView copies the fields of TableTitleValues onto the
 * TableTitleView built by createView, with line1, line2 and line3 becoming overline, title and
 * subtitle. A null values sets every field to null.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View

import com.renvivex.sports.fantasy.data.datatable.TableTitleLogo
import com.renvivex.sports.fantasy.data.datatable.TableTitleValues
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.TableTitleView

data class DataTableTableTitleItem(val values: TableTitleValues?): DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? TableTitleView)?.let {
            it.overline = values?.line1
            it.title = values?.line2
            it.subtitle = values?.line3
            it.timestamp = values?.updated
            it.imageUrl = values?.photo_url
            // The icon is mapped through TableTitleLogo.fromApiValue. When that returns null,
            // logoRes is set to null.
            it.logoRes = TableTitleLogo.fromApiValue(values?.icon)?.logoRes
        }
    }

    companion object {
        fun createView(context: Context): View = TableTitleView(context)
    }
}
