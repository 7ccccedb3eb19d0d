/*
 * Groups a chart's title, legend and bars; currentItemIndex refers to a position in items, and
 * colour and sport may be null.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

data class PerformanceChartViewItem(
    val title: String,
    val legendItems: List<LegendItem>,
    val items: List<PerformanceChartItem>,
    val currentItemIndex: Int,
    val barColorHex: String?,
    val sport: String?,
)
