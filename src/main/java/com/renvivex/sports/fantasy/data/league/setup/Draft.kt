package com.renvivex.sports.fantasy.data.league.setup

/**
 * The draft step of the league setup; start_utime is in epoch seconds.
 */
class Draft {
    var type: String? = null
    var state: String? = null
    var start_utime: String? = null
}
