/*
 * Wraps a possibly null data table for the rankings screen; buildViewData passes the table through
 * unchanged, so null stays null.
 */
package com.renvivex.sports.fantasy.ui.research.rankings

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class RankingsViewData(
    val rankingsDataTable: DataTable?
    ) {

    companion object {

        fun buildViewData(
            dataTable: DataTable?,
        ): RankingsViewData {

            return RankingsViewData(
                dataTable
            )
        }
    }
}
