/*
 * API response body that carries probable pitchers grouped by day. The outer payload holds icon
 * alert and icon state data plus a list of Day entries. Each Day pairs a date string with its
 * pitchers.
 */
package com.renvivex.sports.fantasy.data.rosterresearch

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.PlayerIconStates
import com.renvivex.sports.fantasy.data.profile.Pitcher

class ProbablePitchersBody : ApiResponseBody() {
    /**
     * Null by default, like every field in the nested classes, so readers must null-check each
     * level.
     */
    var probable_pitchers: ProbablePitchers? = null

    class ProbablePitchers {
        var icon_alerts: IconAlerts? = null
        var icon_states: PlayerIconStates? = null
        var days: List<Day>? = null
    }

    class Day {
        var date: String? = null
        var pitchers: List<Pitcher>? = null
    }
}
