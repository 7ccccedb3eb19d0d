/*
 * Wraps a single nullable projections string used inside FantasyPoints.
 */
package com.renvivex.sports.fantasy.data.trends

class Projections {
    var projections: String? = null
}
