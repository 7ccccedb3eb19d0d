/*
 * Describes the header row above a player list. bindView copies the label onto a
 * PlayerListCellHeader, which createView builds.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View

import com.renvivex.sports.fantasy.data.datatable.PlayerListDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.PlayerListCellHeader

data class DataTablePlayerListHeaderItem(
    val label: String?,
    val displayOptions: PlayerListDisplayOptions
): DataTableItem() {

    /**
     * Only a PlayerListCellHeader is bound; any other view is left as it was.
     */
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? PlayerListCellHeader)?.let {
            it.label = label
        }
    }

    companion object {
        fun createView(context: Context): View = PlayerListCellHeader(context)
    }
}
