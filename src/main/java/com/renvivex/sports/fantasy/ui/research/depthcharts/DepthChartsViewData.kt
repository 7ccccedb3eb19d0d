/*
 * Wraps the possibly null table from the depth chart request so the view model can publish it
 * inside a success state.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class DepthChartsViewData(
    val depthChartsDataTable: DataTable?
) {
    companion object {

        fun buildViewData(
            dataTable: DataTable?
        ): DepthChartsViewData {
            return DepthChartsViewData(
                depthChartsDataTable = dataTable
            )
        }
    }
}
