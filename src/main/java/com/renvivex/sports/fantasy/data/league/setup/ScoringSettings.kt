/*
 * Keeps scoring settings as nullable strings and exposes confirmed as a Boolean via
 * FantasyDataUtils.parseBoolean.
 */
package com.renvivex.sports.fantasy.data.league.setup

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class ScoringSettings {
    var system: String? = null
    var confirmed: String? = null
    var win_determination: String? = null
    var display_name: String? = null

    /**
     * Parsed anew on every access.
     */
    val isConfirmed: Boolean
        get() = FantasyDataUtils.parseBoolean(confirmed)
}
