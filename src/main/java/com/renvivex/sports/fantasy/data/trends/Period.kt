/*
 * Links a period id to its FantasyPoints, which may be null.
 */
package com.renvivex.sports.fantasy.data.trends

class Period {
    var id: String? = null
    var fantasy_points: FantasyPoints? = null
}
