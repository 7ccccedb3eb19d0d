/*
 * Builds the view data for the player stats table. When more pages exist, it adds a trailing
 * loading row to a copy of the table. A null table, or a table with no next page, passes through
 * unchanged.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.items.DataTableLoadingItem
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableFullWidthRow

data class PlayerStatsViewData(
    val playerStatsDataTable: DataTable?
) {
    companion object {
        fun buildViewData(dataTable: DataTable?, hasNextPage: Boolean): PlayerStatsViewData {
            var newDataTable = dataTable

            // The loading row goes at the end of a new row list, so the table passed in keeps its
            // own rows.
            if (dataTable != null && hasNextPage) {
                val extraRow = DataTableFullWidthRow(listOf(DataTableLoadingItem(true)))
                val allRows = dataTable.rows.toMutableList().apply { this.add(extraRow) }
                newDataTable = dataTable.copy(rows = allRows)
            }

            return PlayerStatsViewData(newDataTable)
        }
    }
}
