/*
 * Describes the header row of a team table. createView builds a TeamCellHeader, and bindView sets
 * its header text from label. It also sets whether the rank header shows, from
 * displayOptions.showRank. A view of any other type is left as it was.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View

import com.renvivex.sports.fantasy.data.datatable.TeamDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.TeamCellHeader

data class DataTableTeamHeaderItem(
    val label: String?,
    val displayOptions: TeamDisplayOptions
): DataTableItem() {

    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? TeamCellHeader)?.let {
            it.teamHeader = label
            it.showRankHeader = displayOptions.showRank
        }
    }

    companion object {
        fun createView(context: Context): View = TeamCellHeader(context)
    }
}
