/*
 * Holds chart data, legend and title; all are optional, and legend defaults to an empty list, not
 * null.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOverviewPerformanceChart(val graph_data: GraphData? = null,
                                          val legend: List<GraphLegend>? = emptyList(),
                                          val section_title: GraphSectionTitle? = null)
