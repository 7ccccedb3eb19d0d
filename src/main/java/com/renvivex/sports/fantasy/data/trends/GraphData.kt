/*
 * Graph settings such as year and max value kept as strings, plus a nullable list of periods.
 */
package com.renvivex.sports.fantasy.data.trends

class GraphData {
    var year: String? = null

    var is_pre_season: String? = null

    var current_period: String? = null

    var max_value: String? = null

    var periods: List<Period>? = ArrayList()
}
