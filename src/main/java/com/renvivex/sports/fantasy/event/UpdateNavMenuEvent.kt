/*
 * Event saying which navigation menu part to update, by a type constant, with an optional sport.
 */
package com.renvivex.sports.fantasy.event

class UpdateNavMenuEvent(val type: Int, val sport: String? = null) {
    companion object {
        const val UPDATE_USER_TEAMS: Int = 0
        const val UPDATE_MORE_APPS_BY_US: Int = 1
        const val UPDATE_SELECTED_LEAGUE: Int = 4
        const val UPDATE_GAMBLING_PARTNER: Int = 5
    }
}
