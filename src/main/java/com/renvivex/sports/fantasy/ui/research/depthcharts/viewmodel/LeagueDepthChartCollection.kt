/*
 * Holds one PositionChart per position abbreviation for a single league; every chart is built with
 * the league key given at construction.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts.viewmodel

import androidx.collection.ArrayMap

import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey

class LeagueDepthChartCollection(private val mLeagueKey: FantasyLeagueKey) {
    private val mDepthCharts = ArrayMap<String, PositionChart>()

    fun getChartForPosition(position: String): PositionChart {
        // Throws NullPointerException when no chart exists for the position.
        return mDepthCharts[position]!!
    }

    fun getOrCreateChartForPosition(
        position: String,
        columnConfig: PositionChart.ColumnConfig
    ): PositionChart {
        // The column config is used only when the chart is created; a later call for the same
        // position returns the existing chart and ignores the config passed in.
        var chart = mDepthCharts[position]

        if (chart == null) {
            chart = PositionChart(mLeagueKey, columnConfig, position)
            mDepthCharts[position] = chart
        }
        return chart
    }

    fun clear() {
        mDepthCharts.clear()
    }
}
