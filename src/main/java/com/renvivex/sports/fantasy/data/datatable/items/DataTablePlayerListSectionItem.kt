/*
 * Models a section header in a player list table: the companion creates a
 * PlayerListCellSectionHeader view, and bindView copies the item's label, which may be null, onto
 * that view.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.PlayerListDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.PlayerListCellSectionHeader

data class DataTablePlayerListSectionItem(
    val label: String?,
    val displayOptions: PlayerListDisplayOptions
) : DataTableItem() {

    companion object {
        fun createView(context: Context): View = PlayerListCellSectionHeader(context)
    }

    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? PlayerListCellSectionHeader)?.run {
            // The qualified this is needed because inside run an unqualified label would resolve
            // to the view's own property.
            this.label = this@DataTablePlayerListSectionItem.label
        }
    }
}
