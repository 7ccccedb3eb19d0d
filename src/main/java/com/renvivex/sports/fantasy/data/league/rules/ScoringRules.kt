/*
 * Holds the position and category scoring rule lists, each starting as an empty mutable list, plus
 * league details as strings.
 */
package com.renvivex.sports.fantasy.data.league.rules

class ScoringRules {
    var system: String? = null
    var positions: MutableList<ScoringRule> = ArrayList()
    var categories: MutableList<ScoringRule> = ArrayList()
    var league_name: String? = null
    var position_scoring: String? = null
    var league_id: String? = null
}
