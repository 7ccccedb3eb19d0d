/*
 * Mutable holder for owned and start percentages, kept as nullable strings.
 */
package com.renvivex.sports.fantasy.data.profile

class RosterTrends {
    var owned_pct: String? = null
    var start_pct: String? = null
}
