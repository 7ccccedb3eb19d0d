/*
 * Turns the optional positions response into filter items, one per position string, and pairs them
 * with the selected index passed in. Each item uses the position as both its label and its value
 * under DEPTH_CHARTS_POSITION_KEY.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts

import com.renvivex.sports.fantasy.data.depthcharts.DepthChartPositionsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class DepthChartsPositionsFilterViewData(
    val positions: List<FilterItem>,
    val selectedPositionIndex: Int,
) {
    companion object {
        const val DEPTH_CHARTS_POSITION_KEY = "position"

        fun buildViewData(
            positionsBody: DepthChartPositionsBody?,
            selectedPositionIndex: Int
        ): DepthChartsPositionsFilterViewData {
            val positions = buildPositions(positionsBody)
            return DepthChartsPositionsFilterViewData(
                positions = positions,
                selectedPositionIndex = selectedPositionIndex
            )
        }

        private fun buildPositions(positionsBody: DepthChartPositionsBody?): List<com.renvivex.sports.fantasy.view.filters.FilterItem> {
            // A null body or a null list gives an empty list, so buildViewData still succeeds with
            // no items; for example ["QB","RB"] gives two items keyed {position=QB} and
            // {position=RB}.
            return positionsBody?.depth_chart_positions.orEmpty().map { position ->
                FilterItem(
                    label = position,
                    keys = mapOf(DEPTH_CHARTS_POSITION_KEY to position)
                )
            }
        }
    }
}
