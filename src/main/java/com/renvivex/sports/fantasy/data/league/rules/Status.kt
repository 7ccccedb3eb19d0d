package com.renvivex.sports.fantasy.data.league.rules

/**
 * The roster limits of one status, such as "Reserve Players". Bounds are strings.
 */
class Status {
    var description: String? = null
    var min: String? = null
    var max: String? = null
}
