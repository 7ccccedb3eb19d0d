/*
 * Pairs one lineup period identifier with the date strings it covers.
 */
package com.renvivex.sports.fantasy.data.roster

class LineupPeriod {

    var period: String? = null
    var dates: List<String> = emptyList()
}
