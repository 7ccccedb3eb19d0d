/*
 * Wraps a nullable DataTable as view data; buildViewData passes it through unchanged, so null
 * stays null.
 */
package com.renvivex.sports.fantasy.ui.research.trends

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class TrendsViewData(val trendsDataTable: DataTable?) {

    companion object {

        fun buildViewData(dataTable: DataTable?): TrendsViewData {

            return TrendsViewData(dataTable)
        }
    }
}
