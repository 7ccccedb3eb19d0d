/*
 * Sets the team column header text on a TeamCellHeader built by createView, and leaves any other
 * view type untouched.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.TeamCellHeader

data class DataTableFantasyTeamHeaderItem(val label: String?,
                                          val displayOptions: FantasyTeamDisplayOptions)
    : DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? TeamCellHeader)?.apply {
            teamHeader = label
            // The rank header follows showRpw on every bind, so a reused view is switched on or
            // off either way.
            showRankHeader = displayOptions.showRpw
        }
    }

    companion object {
        fun createView(context: Context): View {
            return TeamCellHeader(context)
        }
    }
}
