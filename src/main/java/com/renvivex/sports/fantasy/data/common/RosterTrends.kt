/*
 * Holds two nullable string fields, start_pct and owned_pct, unparsed and unvalidated.
 */
package com.renvivex.sports.fantasy.data.common

class RosterTrends {
    var start_pct: String? = null
    var owned_pct: String? = null
}
