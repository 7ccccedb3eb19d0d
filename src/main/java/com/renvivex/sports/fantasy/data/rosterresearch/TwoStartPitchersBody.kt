/*
 * API response body for two-start pitchers. It shares the icon alert and icon state fields with
 * the probable pitchers body, but the pitchers sit in one flat list rather than being grouped per
 * day.
 */
package com.renvivex.sports.fantasy.data.rosterresearch

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.PlayerIconStates
import com.renvivex.sports.fantasy.data.profile.Pitcher

class TwoStartPitchersBody : ApiResponseBody() {
    var two_start_pitchers: TwoStartPitchers? = null

    class TwoStartPitchers {
        var icon_alerts: IconAlerts? = null
        var icon_states: PlayerIconStates? = null
        var dates: TwoStartPitchersDate? = null
        var pitchers: List<Pitcher>? = null
    }

    /**
     * Holds only a display label string, with no separate date values.
     */
    class TwoStartPitchersDate {
        var display_label: String? = null
    }
}
