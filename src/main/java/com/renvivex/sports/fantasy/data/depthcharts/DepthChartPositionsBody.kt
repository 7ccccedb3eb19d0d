/*
 * Holds a nullable list of depth chart position strings, empty by default.
 */
package com.renvivex.sports.fantasy.data.depthcharts

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class DepthChartPositionsBody(val depth_chart_positions: List<String>? = emptyList<String>()) : ApiResponseBody()
