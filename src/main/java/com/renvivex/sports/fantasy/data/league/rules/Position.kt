/*
 * Holds a roster position's limits as raw strings and turns the active maximum into an integer.
 */
package com.renvivex.sports.fantasy.data.league.rules

class Position {
    var abbr: String? = null
    var max_total: String? = null
    var max_active: String? = null
    var min_active: String? = null

    val maxActiveAsInt: Int
        get() {
            // Null, empty, "No Limit" and text that isn't a number all give -1, so -1 means there
            // is no usable limit; for example, "3" gives 3.
            val maxActive = max_active ?: return -1
            return if (maxActive.isEmpty() || maxActive == "No Limit") {
                -1
            } else maxActive.toIntOrNull() ?: -1
        }
}
