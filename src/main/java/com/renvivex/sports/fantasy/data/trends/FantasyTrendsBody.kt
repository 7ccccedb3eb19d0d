/*
 * Response body wrapping nullable graph data for trends.
 */
package com.renvivex.sports.fantasy.data.trends

import com.renvivex.sports.fantasy.data.ApiResponseBody

class FantasyTrendsBody : ApiResponseBody() {
    var graph_data: GraphData? = null
}
