package com.renvivex.sports.fantasy.data.schedule

/**
 * One scoring period with its match-ups. The list starts empty rather than null.
 */
open class Period {
    var id: String? = null
    var label: String? = null
    var end: String? = null
    var matchups: List<MatchUp> = emptyList()
}
