/*
 * Describes a scoring setup with nullable string settings and a has_weights flag that defaults to
 * false.
 */
package com.renvivex.sports.fantasy.data.league.rules

class ScoringSystem {
    var type: String? = null
    var standings_tiebreaker: String? = null
    /**
     * Java callers see this as a public field instead of a getter and setter.
     */
    @JvmField
    var win_determination: String? = null
    var scoring_period: String? = null
    var scoring_system: String? = null
    var has_weights: Boolean = false
}
