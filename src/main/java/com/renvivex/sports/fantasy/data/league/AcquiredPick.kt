package com.renvivex.sports.fantasy.data.league

/**
 * A draft pick a team acquires in a trade. overall_pick_number is missing when the pick is not
 * known yet.
 */
class AcquiredPick {
    var year: String? = null
    var round: String? = null
    var overall_pick_number: String? = null
    var orig_pick_team: Team? = null
}
