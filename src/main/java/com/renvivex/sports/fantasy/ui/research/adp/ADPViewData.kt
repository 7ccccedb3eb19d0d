/*
 * Wraps an optional data table for the ADP screen; buildViewData passes it through unchanged, null
 * included.
 */
package com.renvivex.sports.fantasy.ui.research.adp

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class ADPViewData(
    val adpDataTable: DataTable?,
) {
    companion object {
        fun buildViewData(dataTable: DataTable?): ADPViewData {
            return ADPViewData(dataTable)
        }
    }
}
