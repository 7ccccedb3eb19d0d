/*
 * Wraps a possibly null data table as the roster grid's view data.
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class RosterGridViewData(val dataTable: DataTable?) {

    companion object {
        fun buildViewData(dataTable: DataTable?): RosterGridViewData {
            return RosterGridViewData(dataTable)
        }
    }
}
