/*
 * Pairs an actual points string with an optional nested Projections object.
 */
package com.renvivex.sports.fantasy.data.trends

class FantasyPoints {
    var actual: String? = null
    var projections: Projections? = null
}
