/*
 * Response body with optional dates and a roster position list that starts empty, not null.
 */
package com.renvivex.sports.fantasy.data.stats.filter

import com.renvivex.sports.fantasy.data.ApiResponseBody

class StatsFiltersBody : ApiResponseBody() {
    var dates: Dates? = null
    var roster_positions: List<RosterPosition> = listOf()
}
