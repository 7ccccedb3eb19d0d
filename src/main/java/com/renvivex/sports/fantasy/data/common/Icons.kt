/*
 * Holds player icon flags as nullable strings, and gives hot, cold and inactive Boolean views as
 * well.
 */
package com.renvivex.sports.fantasy.data.common

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class Icons {
    var headline: String? = null
    var injury: String? = null
    var suspension: String? = null
    var hot: String? = null
    var cold: String? = null
    var inactive: String? = null
    var video: String? = null

    /**
     * Parsed again on every read, so a later change to hot shows up at once.
     */
    val isHot: Boolean
        get() = FantasyDataUtils.parseBoolean(hot)

    val isCold: Boolean
        get() = FantasyDataUtils.parseBoolean(cold)

    val isInactive: Boolean
        get() = FantasyDataUtils.parseBoolean(inactive)
}
