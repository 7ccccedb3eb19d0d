package com.renvivex.sports.fantasy.data.league.rules

/**
 * How one stat scores: flat points, ranges and bonuses. All values stay strings.
 */
class ScoringRule {
    var name: String? = null
    var group: String? = null
    var points: String? = null
    var ranges: List<Range?>? = null
    var bonuses: List<Bonus?>? = null

    class Range {
        var from: String? = null
        var to: String? = null
        var points: String? = null
        var per: String? = null
    }

    /**
     * A to of "+" marks an open-ended bonus.
     */
    class Bonus {
        var from: String? = null
        var to: String? = null
        var points: String? = null
    }
}
