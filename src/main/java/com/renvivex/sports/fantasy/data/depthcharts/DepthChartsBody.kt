/*
 * Models a depth chart in three nested levels: positions hold teams, and teams hold players. Every
 * list and abbreviation at each level is nullable.
 */
package com.renvivex.sports.fantasy.data.depthcharts

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.common.Player

class DepthChartsBody : ApiResponseBody() {
    var depth_chart: DepthChart? = null

    /**
     * These classes are nested but not inner, so they hold no reference to an outer
     * DepthChartsBody instance.
     */
    class DepthChart {
        var positions: List<Position>? = null
    }

    class Position {
        var abbr: String? = null
        var teams: List<Team>? = null
    }

    class Team {
        var abbr: String? = null
        var players: List<Player>? = null
    }
}
