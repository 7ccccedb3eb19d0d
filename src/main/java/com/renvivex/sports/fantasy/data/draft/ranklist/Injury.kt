/*
 * Holds a player's injury details, and every field is typed Any? and starts null.
 */
package com.renvivex.sports.fantasy.data.draft.ranklist

class Injury {
    var timestamp: Any? = null
    var early_mid_late: Any? = null
    var expected_return: Any? = null
    var return_date: Any? = null
    var injury_type: Any? = null
    var return_month: Any? = null
    var status: Any? = null
}
